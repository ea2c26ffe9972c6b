/*
 * Fills the mApi field of an existing FoundDetailsPresenter. Each injectMembers call takes a fresh
 * value from the provider and passes it to BasePresenter_MembersInjector.
 */
package com.selleno.aventon.modules.found.details;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FoundDetailsPresenter_MembersInjector implements MembersInjector<FoundDetailsPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public FoundDetailsPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<FoundDetailsPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new FoundDetailsPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(FoundDetailsPresenter instance) {
    // Only mApi is injected; the presenter's other fields keep their initial values.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
