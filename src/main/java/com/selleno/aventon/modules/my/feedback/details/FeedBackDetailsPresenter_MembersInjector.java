/*
 * Injects a FeedBackDetailsPresenter that is already constructed. injectMembers only delegates to
 * the BasePresenter injector with the AppApiManager from the provider, because the subclass
 * declares no injected fields. The provider's get() runs once per call.
 */
package com.selleno.aventon.modules.my.feedback.details;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackDetailsPresenter_MembersInjector implements MembersInjector<FeedBackDetailsPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public FeedBackDetailsPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<FeedBackDetailsPresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new FeedBackDetailsPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(FeedBackDetailsPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
