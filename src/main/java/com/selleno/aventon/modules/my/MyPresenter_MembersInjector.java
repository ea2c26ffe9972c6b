/*
 * Fills mApi on a MyPresenter that is already constructed. injectMembers first calls the
 * BasePresenter injector with the first provider, then this class's injectMApi with the second, in
 * the same order the factory uses. Each provider's get() runs once per injectMembers call.
 */
package com.selleno.aventon.modules.my;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyPresenter_MembersInjector implements MembersInjector<MyPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mApiProvider2;

  public MyPresenter_MembersInjector(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2) {
    this.mApiProvider = mApiProvider;
    this.mApiProvider2 = mApiProvider2;
  }

  public static MembersInjector<MyPresenter> create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2) {
    return new MyPresenter_MembersInjector(mApiProvider, mApiProvider2);
  }

  @Override
  public void injectMembers(MyPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    injectMApi(instance, mApiProvider2.get());
  }

  // A plain field write with no checks, so a null AppApiManager is stored as it is.
  public static void injectMApi(MyPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
