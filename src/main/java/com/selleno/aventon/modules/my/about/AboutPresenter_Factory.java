/*
 * Creates AboutPresenter for Dagger. get() calls the no-argument constructor, then sets the
 * inherited mApi from the AppApiManager provider through the BasePresenter injector, because
 * AboutPresenter has no injected fields of its own. Each get() call returns a new instance.
 */
package com.selleno.aventon.modules.my.about;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public AboutPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public AboutPresenter get() {
    AboutPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static AboutPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new AboutPresenter_Factory(mApiProvider);
  }

  public static AboutPresenter newInstance() {
    return new AboutPresenter();
  }
}
