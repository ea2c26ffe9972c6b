/*
 * Builds MessagePresenter objects for the dependency graph: get() constructs one with the
 * no-argument constructor, then sets its inherited mApi field from the provider. Each get() call
 * returns a new presenter with its API manager already in place.
 */
package com.selleno.aventon.modules.my.msg;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public MessagePresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public MessagePresenter get() {
    MessagePresenter instance = newInstance();
    // mApi is set after construction because the constructor takes no arguments; every request
    // method needs it set before use.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static MessagePresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new MessagePresenter_Factory(mApiProvider);
  }

  public static MessagePresenter newInstance() {
    return new MessagePresenter();
  }
}
