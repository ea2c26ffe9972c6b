/*
 * Fills the activity's mApi field from a Provider. create wraps the provider, and injectMembers
 * fetches an AppApiManager from it on each call and assigns it through injectMApi.
 */
package com.selleno.aventon.modules.my.feedback.have;

import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaveFeedBackActivity_MembersInjector implements MembersInjector<HaveFeedBackActivity> {
  private final Provider<AppApiManager> mApiProvider;

  public HaveFeedBackActivity_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<HaveFeedBackActivity> create(Provider<AppApiManager> mApiProvider) {
    return new HaveFeedBackActivity_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(HaveFeedBackActivity instance) {
    // Calls get() once per injection; whether it returns a shared instance depends on how the
    // provider is bound.
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(HaveFeedBackActivity instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
