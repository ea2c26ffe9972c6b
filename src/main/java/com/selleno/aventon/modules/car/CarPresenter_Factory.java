/*
 * Dagger factory that builds a CarPresenter with its no-arg constructor and then fills its
 * injected fields. CarPresenter and its BasePresenter parent each declare an mApi field, so the
 * factory keeps two AppApiManager providers, one per field, plus a provider for LocalFileUtils.
 */
package com.selleno.aventon.modules.car;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.base.common.utils.LocalFileUtils;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarPresenter_Factory implements Factory<CarPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mApiProvider2;

  private final Provider<LocalFileUtils> localFileUtilsProvider;

  public CarPresenter_Factory(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2, Provider<LocalFileUtils> localFileUtilsProvider) {
    this.mApiProvider = mApiProvider;
    this.mApiProvider2 = mApiProvider2;
    this.localFileUtilsProvider = localFileUtilsProvider;
  }

  @Override
  public CarPresenter get() {
    CarPresenter instance = newInstance();
    // The parent's field is set before the subclass fields, and each provider's get is called once
    // per presenter built.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    CarPresenter_MembersInjector.injectMApi(instance, mApiProvider2.get());
    CarPresenter_MembersInjector.injectLocalFileUtils(instance, localFileUtilsProvider.get());
    return instance;
  }

  public static CarPresenter_Factory create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2, Provider<LocalFileUtils> localFileUtilsProvider) {
    return new CarPresenter_Factory(mApiProvider, mApiProvider2, localFileUtilsProvider);
  }

  /**
   * Creates the object without injecting anything; callers must run the injectors themselves.
   */
  public static CarPresenter newInstance() {
    return new CarPresenter();
  }
}
