/*
 * Builds ChartPresenter instances. get constructs one with the no-argument constructor, then sets
 * the inherited mApi field from the provider, so mApi is set before the presenter is returned.
 * create builds the factory, and newInstance builds a presenter without setting any field.
 */
package com.selleno.aventon.modules.record.chart;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartPresenter_Factory implements Factory<ChartPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public ChartPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public ChartPresenter get() {
    ChartPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static ChartPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new ChartPresenter_Factory(mApiProvider);
  }

  public static ChartPresenter newInstance() {
    return new ChartPresenter();
  }
}
