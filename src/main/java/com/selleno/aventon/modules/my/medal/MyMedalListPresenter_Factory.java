/*
 * Builds MyMedalListPresenter: get() constructs one through newInstance and then sets the
 * inherited mApi from the provider, so each call returns a new presenter with its API set. create
 * and newInstance are static entry points for the same work.
 */
package com.selleno.aventon.modules.my.medal;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMedalListPresenter_Factory implements Factory<MyMedalListPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public MyMedalListPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public MyMedalListPresenter get() {
    MyMedalListPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static MyMedalListPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new MyMedalListPresenter_Factory(mApiProvider);
  }

  public static MyMedalListPresenter newInstance() {
    return new MyMedalListPresenter();
  }
}
