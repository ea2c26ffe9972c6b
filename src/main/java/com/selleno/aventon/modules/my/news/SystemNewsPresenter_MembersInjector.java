/*
 * Fills the inherited mApi field on a SystemNewsPresenter that already exists, taking a value from
 * the provider on each injectMembers call and handing the assignment to the base presenter's
 * injector.
 */
package com.selleno.aventon.modules.my.news;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemNewsPresenter_MembersInjector implements MembersInjector<SystemNewsPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public SystemNewsPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<SystemNewsPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new SystemNewsPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(SystemNewsPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
