/*
 * Sets mApi on an existing BleNewSetPresenter. It asks the provider for an AppApiManager and hands
 * it to BasePresenter_MembersInjector, the same step the factory runs after construction.
 */
package com.selleno.aventon.modules.car.set.novel;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleNewSetPresenter_MembersInjector implements MembersInjector<BleNewSetPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public BleNewSetPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<BleNewSetPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new BleNewSetPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(BleNewSetPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
