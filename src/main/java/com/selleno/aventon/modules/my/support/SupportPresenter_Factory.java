/*
 * Creates SupportPresenter instances and fills both AppApiManager fields, the one declared in
 * BasePresenter and the one declared here. Each get call builds a new presenter and takes a value
 * from each provider.
 */
package com.selleno.aventon.modules.my.support;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportPresenter_Factory implements Factory<SupportPresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> apiProvider;

  public SupportPresenter_Factory(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> apiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SupportPresenter get() {
    // Order is construction, then the base-class field, then this class's field; the two providers
    // may return different managers.
    SupportPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    SupportPresenter_MembersInjector.injectMApi(instance, apiProvider.get());
    return instance;
  }

  public static SupportPresenter_Factory create(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> apiProvider) {
    return new SupportPresenter_Factory(baseApiProvider, apiProvider);
  }

  public static SupportPresenter newInstance() {
    return new SupportPresenter();
  }
}
