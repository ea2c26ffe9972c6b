/*
 * Dagger factory that builds a RecordPresenter with the no-argument constructor, then sets the
 * inherited API manager field from the given provider.
 */
package com.selleno.aventon.modules.record;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordPresenter_Factory implements Factory<RecordPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RecordPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public RecordPresenter get() {
    // The API manager is set after construction, so it is not available inside RecordPresenter's
    // constructor.
    RecordPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static RecordPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new RecordPresenter_Factory(mApiProvider);
  }

  public static RecordPresenter newInstance() {
    return new RecordPresenter();
  }
}
