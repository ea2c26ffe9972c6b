/*
 * Builds WatchChoosePresenter instances for Dagger. get constructs one with the no-argument
 * constructor and then sets its inherited API field through BasePresenter's injector before
 * returning it. A presenter obtained from get therefore already has its API manager set.
 */
package com.selleno.aventon.modules.login.bind;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchChoosePresenter_Factory implements Factory<WatchChoosePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public WatchChoosePresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public WatchChoosePresenter get() {
    WatchChoosePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static WatchChoosePresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new WatchChoosePresenter_Factory(mApiProvider);
  }

  /**
   * newInstance performs no injection, so a caller that uses it directly must set mApi itself.
   */
  public static WatchChoosePresenter newInstance() {
    return new WatchChoosePresenter();
  }
}
