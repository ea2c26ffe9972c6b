/*
 * Dagger factory that builds HaveTrailPresenter through its no-argument constructor, then fills
 * the inherited mApi field from the AppApiManager provider.
 */
package com.selleno.aventon.modules.record.details;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HaveTrailPresenter_Factory implements Factory<HaveTrailPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public HaveTrailPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public HaveTrailPresenter get() {
    HaveTrailPresenter instance = newInstance();
    // Injection happens after construction, so the constructor cannot use mApi. Each get() asks
    // the provider again.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static HaveTrailPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new HaveTrailPresenter_Factory(mApiProvider);
  }

  public static HaveTrailPresenter newInstance() {
    return new HaveTrailPresenter();
  }
}
