/*
 * Carries out the same two AppApiManager injections as the factory, but on a presenter that
 * already exists, without constructing it.
 */
package com.selleno.aventon.modules.map;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GooglePresenter_MembersInjector implements MembersInjector<GooglePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mMapApiProvider;

  public GooglePresenter_MembersInjector(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mMapApiProvider) {
    this.mApiProvider = mApiProvider;
    this.mMapApiProvider = mMapApiProvider;
  }

  public static MembersInjector<GooglePresenter> create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mMapApiProvider) {
    return new GooglePresenter_MembersInjector(mApiProvider, mMapApiProvider);
  }

  @Override
  public void injectMembers(GooglePresenter instance) {
    // Base-class injection runs first, then the MapAllPresenter field is filled from the second
    // provider. Each injectMembers call asks both providers again.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    MapAllPresenter_MembersInjector.injectMApi(instance, mMapApiProvider.get());
  }
}
