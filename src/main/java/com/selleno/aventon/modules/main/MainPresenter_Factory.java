/*
 * Builds MainPresenter for Dagger: get creates a new presenter with the no-argument constructor
 * and injects mApi from the provider before returning it. Each get call yields a new instance.
 */
package com.selleno.aventon.modules.main;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public MainPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public MainPresenter get() {
    MainPresenter instance = newInstance();
    // mApi is set by field injection after construction, so the constructor must not use it.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static MainPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new MainPresenter_Factory(mApiProvider);
  }

  /**
   * Returns a presenter without mApi injected.
   */
  public static MainPresenter newInstance() {
    return new MainPresenter();
  }
}
