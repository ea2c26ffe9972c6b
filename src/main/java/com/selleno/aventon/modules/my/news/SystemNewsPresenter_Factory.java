/*
 * Builds SystemNewsPresenter objects for the dependency graph: get() constructs one with the
 * no-argument constructor and then sets its inherited mApi field from the provider. Each get()
 * call returns a new presenter that is ready for requests.
 */
package com.selleno.aventon.modules.my.news;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemNewsPresenter_Factory implements Factory<SystemNewsPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public SystemNewsPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public SystemNewsPresenter get() {
    SystemNewsPresenter instance = newInstance();
    // mApi is set after construction because the constructor takes no arguments; every request
    // method needs it set first.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static SystemNewsPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new SystemNewsPresenter_Factory(mApiProvider);
  }

  public static SystemNewsPresenter newInstance() {
    return new SystemNewsPresenter();
  }
}
