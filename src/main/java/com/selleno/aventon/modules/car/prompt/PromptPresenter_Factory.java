/*
 * Supplies PromptPresenter to the graph. create only wraps the AppApiManager provider, and each
 * get builds a new presenter, so any sharing comes from the scope of the binding that uses this
 * factory.
 */
package com.selleno.aventon.modules.car.prompt;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PromptPresenter with the no-argument constructor, then sets its mApi field from the
 * provider.
 */
public final class PromptPresenter_Factory implements Factory<PromptPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public PromptPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public PromptPresenter get() {
    PromptPresenter instance = newInstance();
    // Must happen before any presenter method runs, since every request goes through
    // mApi.getReq().
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static PromptPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new PromptPresenter_Factory(mApiProvider);
  }

  /**
   * The returned presenter has no mApi yet; the caller must inject it.
   */
  public static PromptPresenter newInstance() {
    return new PromptPresenter();
  }
}
