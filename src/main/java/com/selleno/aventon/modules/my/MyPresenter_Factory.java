/*
 * Builds MyPresenter instances for Dagger. get() calls the no-argument constructor, then sets mApi
 * through two injectors in a fixed order: first the BasePresenter one, then MyPresenter's own.
 * Each injector gets its value from its own AppApiManager provider. create() and newInstance() are
 * the static entry points.
 */
package com.selleno.aventon.modules.my;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mApiProvider2;

  public MyPresenter_Factory(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2) {
    this.mApiProvider = mApiProvider;
    this.mApiProvider2 = mApiProvider2;
  }

  @Override
  public MyPresenter get() {
    // Injection runs only after the constructor returns, so MyPresenter's constructor cannot rely
    // on mApi.
    MyPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    MyPresenter_MembersInjector.injectMApi(instance, mApiProvider2.get());
    return instance;
  }

  public static MyPresenter_Factory create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2) {
    return new MyPresenter_Factory(mApiProvider, mApiProvider2);
  }

  public static MyPresenter newInstance() {
    return new MyPresenter();
  }
}
