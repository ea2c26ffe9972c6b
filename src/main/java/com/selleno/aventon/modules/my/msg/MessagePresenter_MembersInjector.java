/*
 * Fills the inherited mApi field on a MessagePresenter that already exists, taking a value from
 * the provider on each injectMembers call and handing the actual assignment to the base
 * presenter's injector.
 */
package com.selleno.aventon.modules.my.msg;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePresenter_MembersInjector implements MembersInjector<MessagePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public MessagePresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<MessagePresenter> create(Provider<AppApiManager> mApiProvider) {
    return new MessagePresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(MessagePresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
