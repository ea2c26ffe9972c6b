/*
 * Builds FoundDetailsPresenter for Dagger. get makes a new presenter with the no-argument
 * constructor and fills its mApi from the provider, so each call returns a fresh instance. create
 * wraps a provider into a factory, while newInstance returns a presenter with no fields injected.
 */
package com.selleno.aventon.modules.found.details;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FoundDetailsPresenter_Factory implements Factory<FoundDetailsPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public FoundDetailsPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public FoundDetailsPresenter get() {
    FoundDetailsPresenter instance = newInstance();
    // mApi must be set before any request, since every presenter call starts from mApi.getReq().
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static FoundDetailsPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new FoundDetailsPresenter_Factory(mApiProvider);
  }

  public static FoundDetailsPresenter newInstance() {
    return new FoundDetailsPresenter();
  }
}
