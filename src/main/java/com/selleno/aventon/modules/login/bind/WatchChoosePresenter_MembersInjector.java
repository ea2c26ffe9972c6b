/*
 * Injects the API manager into a WatchChoosePresenter that has already been constructed. The field
 * belongs to BasePresenter, so the assignment is handed to BasePresenter's injector rather than
 * done here.
 */
package com.selleno.aventon.modules.login.bind;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchChoosePresenter_MembersInjector implements MembersInjector<WatchChoosePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public WatchChoosePresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<WatchChoosePresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new WatchChoosePresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(WatchChoosePresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
