/*
 * For Dagger, sets the inherited mApi on an existing MoreReplyPresenter, taking a value from the
 * AppApiManager provider on each injectMembers call, as the factory does after construction.
 */
package com.selleno.aventon.modules.found.more;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreReplyPresenter_MembersInjector
    implements MembersInjector<MoreReplyPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public MoreReplyPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<MoreReplyPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new MoreReplyPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(MoreReplyPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
