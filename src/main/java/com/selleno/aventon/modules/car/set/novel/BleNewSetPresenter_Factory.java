/*
 * Builds BleNewSetPresenter for Dagger. get() calls the no-argument constructor and then injects
 * an AppApiManager from the provider through BasePresenter_MembersInjector. This means mApi is set
 * before the presenter is returned, and the provider is asked again on each get().
 */
package com.selleno.aventon.modules.car.set.novel;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleNewSetPresenter_Factory implements Factory<BleNewSetPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public BleNewSetPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public BleNewSetPresenter get() {
    BleNewSetPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static BleNewSetPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new BleNewSetPresenter_Factory(mApiProvider);
  }

  public static BleNewSetPresenter newInstance() {
    return new BleNewSetPresenter();
  }
}
