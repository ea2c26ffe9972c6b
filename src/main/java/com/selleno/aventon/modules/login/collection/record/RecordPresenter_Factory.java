/*
 * Builds RecordPresenter instances for Dagger: it constructs one, then fills the mApi set through
 * BasePresenter_MembersInjector and RecordPresenter's own mApi, each from its own provider.
 */
package com.selleno.aventon.modules.login.collection.record;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordPresenter_Factory implements Factory<RecordPresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> recordApiProvider;

  public RecordPresenter_Factory(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> recordApiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.recordApiProvider = recordApiProvider;
  }

  @Override
  public RecordPresenter get() {
    RecordPresenter instance = newInstance();
    // The base-class field is set before the subclass field, the same order
    // RecordPresenter_MembersInjector uses.
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    RecordPresenter_MembersInjector.injectMApi(instance, recordApiProvider.get());
    return instance;
  }

  public static RecordPresenter_Factory create(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> recordApiProvider) {
    return new RecordPresenter_Factory(baseApiProvider, recordApiProvider);
  }

  /**
   * Plain constructor call with no fields set; get adds the injection.
   */
  public static RecordPresenter newInstance() {
    return new RecordPresenter();
  }
}
