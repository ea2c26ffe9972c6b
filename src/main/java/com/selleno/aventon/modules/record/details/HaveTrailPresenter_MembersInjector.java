/*
 * Dagger members injector that sets the mApi field of an already built HaveTrailPresenter from an
 * AppApiManager provider.
 */
package com.selleno.aventon.modules.record.details;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaveTrailPresenter_MembersInjector implements MembersInjector<HaveTrailPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public HaveTrailPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<HaveTrailPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new HaveTrailPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(HaveTrailPresenter instance) {
    // Delegates to BasePresenter_MembersInjector because mApi is declared on the base presenter.
    // The provider is queried on every call.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
