/*
 * Fills the injected fields of an existing CarPresenter: the mApi declared in BasePresenter, the
 * separate mApi declared in CarPresenter, and localFileUtils. injectMembers takes one value from
 * each provider per call. The static inject methods let the factory set the same fields on a newly
 * built instance.
 */
package com.selleno.aventon.modules.car;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.base.common.utils.LocalFileUtils;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarPresenter_MembersInjector implements MembersInjector<CarPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mApiProvider2;

  private final Provider<LocalFileUtils> localFileUtilsProvider;

  public CarPresenter_MembersInjector(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2, Provider<LocalFileUtils> localFileUtilsProvider) {
    this.mApiProvider = mApiProvider;
    this.mApiProvider2 = mApiProvider2;
    this.localFileUtilsProvider = localFileUtilsProvider;
  }

  public static MembersInjector<CarPresenter> create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2, Provider<LocalFileUtils> localFileUtilsProvider) {
    return new CarPresenter_MembersInjector(mApiProvider, mApiProvider2, localFileUtilsProvider);
  }

  @Override
  public void injectMembers(CarPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    injectMApi(instance, mApiProvider2.get());
    injectLocalFileUtils(instance, localFileUtilsProvider.get());
  }

  public static void injectMApi(CarPresenter instance, AppApiManager mApi) {
    // Assigns CarPresenter's own mApi; the BasePresenter field with the same name is set only
    // through BasePresenter_MembersInjector.
    instance.mApi = mApi;
  }

  public static void injectLocalFileUtils(CarPresenter instance, LocalFileUtils localFileUtils) {
    instance.localFileUtils = localFileUtils;
  }
}
