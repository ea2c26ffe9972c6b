/*
 * Creates FeedBackPresenter for Dagger. get() calls the no-argument constructor, then sets the
 * inherited mApi from the AppApiManager provider through the BasePresenter injector, since the
 * subclass has no injected fields of its own. Every get() call returns a new instance.
 */
package com.selleno.aventon.modules.my.feedback;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public FeedBackPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public FeedBackPresenter get() {
    FeedBackPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static FeedBackPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new FeedBackPresenter_Factory(mApiProvider);
  }

  public static FeedBackPresenter newInstance() {
    return new FeedBackPresenter();
  }
}
