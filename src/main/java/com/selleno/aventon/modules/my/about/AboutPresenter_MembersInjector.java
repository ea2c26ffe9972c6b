/*
 * Injects an AboutPresenter that is already constructed. injectMembers only delegates to the
 * BasePresenter injector with the AppApiManager from the provider, since the subclass declares no
 * injected fields. The provider's get() runs on every call.
 */
package com.selleno.aventon.modules.my.about;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public AboutPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<AboutPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new AboutPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(AboutPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
