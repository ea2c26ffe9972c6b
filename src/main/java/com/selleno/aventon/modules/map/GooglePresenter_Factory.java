/*
 * A Dagger factory that builds each GooglePresenter with its no-argument constructor and then
 * fills its two AppApiManager fields. The first goes through the BasePresenter injector and the
 * second through the MapAllPresenter injector, in that order.
 */
package com.selleno.aventon.modules.map;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GooglePresenter_Factory implements Factory<GooglePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mMapApiProvider;

  public GooglePresenter_Factory(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mMapApiProvider) {
    this.mApiProvider = mApiProvider;
    this.mMapApiProvider = mMapApiProvider;
  }

  @Override
  public GooglePresenter get() {
    // Each get() call creates a new presenter and asks both providers again.
    GooglePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    // Both injectors are given an AppApiManager, each from its own provider, so the two fields can
    // hold different instances.
    MapAllPresenter_MembersInjector.injectMApi(instance, mMapApiProvider.get());
    return instance;
  }

  public static GooglePresenter_Factory create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mMapApiProvider) {
    return new GooglePresenter_Factory(mApiProvider, mMapApiProvider);
  }

  public static GooglePresenter newInstance() {
    return new GooglePresenter();
  }
}
