/*
 * Sets the inherited mApi field of an existing HelpPresenter from the AppApiManager provider
 * through BasePresenter_MembersInjector. HelpPresenter_Factory performs the same step right after
 * construction.
 */
package com.selleno.aventon.modules.car.help;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpPresenter_MembersInjector implements MembersInjector<HelpPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public HelpPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<HelpPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new HelpPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(HelpPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
