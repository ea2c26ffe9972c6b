/*
 * Builds a GaodePresenter for injection. Each get call creates a new instance through the
 * no-argument constructor, then fills the API field in BasePresenter and then the one in
 * MapAllPresenter, each from its own provider. create and newInstance let callers build the
 * factory, or a presenter with no fields injected.
 */
package com.selleno.aventon.modules.map;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GaodePresenter_Factory implements Factory<GaodePresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> mapAllApiProvider;

  public GaodePresenter_Factory(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> mapAllApiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.mapAllApiProvider = mapAllApiProvider;
  }

  @Override
  public GaodePresenter get() {
    GaodePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    MapAllPresenter_MembersInjector.injectMApi(instance, mapAllApiProvider.get());
    return instance;
  }

  public static GaodePresenter_Factory create(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> mapAllApiProvider) {
    return new GaodePresenter_Factory(baseApiProvider, mapAllApiProvider);
  }

  public static GaodePresenter newInstance() {
    return new GaodePresenter();
  }
}
