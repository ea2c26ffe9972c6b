/*
 * Sets mApi on an already built MyMedalListPresenter by passing the provider's value to
 * BasePresenter_MembersInjector. injectMembers fetches a value from the provider on each call, and
 * create is a static factory equal to the constructor.
 */
package com.selleno.aventon.modules.my.medal;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMedalListPresenter_MembersInjector implements MembersInjector<MyMedalListPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public MyMedalListPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<MyMedalListPresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new MyMedalListPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(MyMedalListPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
