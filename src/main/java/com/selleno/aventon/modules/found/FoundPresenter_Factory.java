/*
 * Supplies FoundPresenter to the graph. get() builds it with the no-argument constructor and then
 * sets the inherited mApi field through BasePresenter's injector. create only wraps the provider.
 */
package com.selleno.aventon.modules.found;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FoundPresenter_Factory implements Factory<FoundPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public FoundPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public FoundPresenter get() {
    FoundPresenter instance = newInstance();
    // mApi is set after construction, so the constructor cannot use it.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static FoundPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new FoundPresenter_Factory(mApiProvider);
  }

  public static FoundPresenter newInstance() {
    return new FoundPresenter();
  }
}
