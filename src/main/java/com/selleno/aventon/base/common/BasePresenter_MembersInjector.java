/*
 * Dagger members injector for BasePresenter. On each injectMembers call it takes an AppApiManager
 * from the provider and writes it straight into mApi, which is protected and reachable from this
 * same-package class.
 */
package com.selleno.aventon.base.common;

import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BasePresenter_MembersInjector<V extends BaseView> implements MembersInjector<BasePresenter<V>> {
  private final Provider<AppApiManager> mApiProvider;

  public BasePresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static <V extends BaseView> MembersInjector<BasePresenter<V>> create(
      Provider<AppApiManager> mApiProvider) {
    return new BasePresenter_MembersInjector<V>(mApiProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // Provider.get() runs once per injection, so whether presenters share one AppApiManager
    // depends on how that binding is scoped.
    injectMApi(instance, mApiProvider.get());
  }

  @InjectedFieldSignature("com.selleno.aventon.base.common.BasePresenter.mApi")
  public static <V extends BaseView> void injectMApi(BasePresenter<V> instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
