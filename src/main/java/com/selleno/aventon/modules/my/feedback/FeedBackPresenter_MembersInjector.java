/*
 * Injects a FeedBackPresenter that is already constructed. injectMembers only delegates to the
 * BasePresenter injector, passing the AppApiManager from the provider, because FeedBackPresenter
 * adds no injected fields. The provider's get() is called each time.
 */
package com.selleno.aventon.modules.my.feedback;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackPresenter_MembersInjector implements MembersInjector<FeedBackPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public FeedBackPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<FeedBackPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new FeedBackPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(FeedBackPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
