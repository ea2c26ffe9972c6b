/*
 * Supplies MoreReplyPresenter instances to Dagger. get() builds a presenter with the no-argument
 * constructor, then sets its inherited mApi from the provider, so each call returns a new
 * presenter whose API is ready before use.
 */
package com.selleno.aventon.modules.found.more;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreReplyPresenter_Factory implements Factory<MoreReplyPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public MoreReplyPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public MoreReplyPresenter get() {
    MoreReplyPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static MoreReplyPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new MoreReplyPresenter_Factory(mApiProvider);
  }

  public static MoreReplyPresenter newInstance() {
    return new MoreReplyPresenter();
  }
}
