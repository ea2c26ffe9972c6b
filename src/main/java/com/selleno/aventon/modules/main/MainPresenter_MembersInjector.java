/*
 * Supplies MainPresenter's dependencies after construction. On each call, injectMembers pulls one
 * AppApiManager from the stored provider and passes it to
 * BasePresenter_MembersInjector.injectMApi, so the API field is set through the base presenter's
 * injector rather than here.
 */
package com.selleno.aventon.modules.main;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public MainPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<MainPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new MainPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
