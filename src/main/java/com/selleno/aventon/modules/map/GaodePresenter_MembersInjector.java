/*
 * Injects an existing GaodePresenter. injectMembers sets the BasePresenter API field and then the
 * MapAllPresenter one, pulling a fresh value from each of the two AppApiManager providers on every
 * call. It does the same field work as GaodePresenter_Factory.get, but on an instance built
 * elsewhere.
 */
package com.selleno.aventon.modules.map;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GaodePresenter_MembersInjector implements MembersInjector<GaodePresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> mapAllApiProvider;

  public GaodePresenter_MembersInjector(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> mapAllApiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.mapAllApiProvider = mapAllApiProvider;
  }

  public static MembersInjector<GaodePresenter> create(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> mapAllApiProvider) {
    return new GaodePresenter_MembersInjector(baseApiProvider, mapAllApiProvider);
  }

  @Override
  public void injectMembers(GaodePresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    MapAllPresenter_MembersInjector.injectMApi(instance, mapAllApiProvider.get());
  }
}
