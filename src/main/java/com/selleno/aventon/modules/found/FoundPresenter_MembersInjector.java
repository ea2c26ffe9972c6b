/*
 * Injects mApi into an existing FoundPresenter by delegating to BasePresenter's injector, since
 * the inherited mApi is the only field injected here.
 */
package com.selleno.aventon.modules.found;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FoundPresenter_MembersInjector implements MembersInjector<FoundPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public FoundPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<FoundPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new FoundPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(FoundPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
