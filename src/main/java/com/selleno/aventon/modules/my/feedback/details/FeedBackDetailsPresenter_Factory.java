/*
 * Creates FeedBackDetailsPresenter for Dagger. get() calls the no-argument constructor, then sets
 * the inherited mApi from the AppApiManager provider through the BasePresenter injector, since the
 * subclass has no injected fields. Each get() call builds a new instance, and newInstance skips
 * injection entirely.
 */
package com.selleno.aventon.modules.my.feedback.details;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackDetailsPresenter_Factory implements Factory<FeedBackDetailsPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public FeedBackDetailsPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public FeedBackDetailsPresenter get() {
    FeedBackDetailsPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static FeedBackDetailsPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new FeedBackDetailsPresenter_Factory(mApiProvider);
  }

  public static FeedBackDetailsPresenter newInstance() {
    return new FeedBackDetailsPresenter();
  }
}
