/*
 * Sets the inherited mApi field on an existing ChartPresenter with a value from the provider, by
 * delegating to BasePresenter_MembersInjector. It performs the same field step as
 * ChartPresenter_Factory.get but constructs nothing.
 */
package com.selleno.aventon.modules.record.chart;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartPresenter_MembersInjector implements MembersInjector<ChartPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public ChartPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<ChartPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new ChartPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(ChartPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
