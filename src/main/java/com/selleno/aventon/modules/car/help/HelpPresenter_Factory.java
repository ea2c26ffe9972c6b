/*
 * Builds a HelpPresenter with its no-argument constructor, then sets the inherited mApi field from
 * the AppApiManager provider. get() creates a new presenter on every call.
 */
package com.selleno.aventon.modules.car.help;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class HelpPresenter_Factory implements Factory<HelpPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public HelpPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public HelpPresenter get() {
    HelpPresenter instance = newInstance();
    // mApi has to be set before doc_help_list runs, because that method calls mApi.getReq().
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static HelpPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new HelpPresenter_Factory(mApiProvider);
  }

  public static HelpPresenter newInstance() {
    return new HelpPresenter();
  }
}
