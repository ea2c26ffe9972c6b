/*
 * Builds RecordSharePresenter objects. get() makes a new presenter with the no-argument
 * constructor, then sets its mApi dependency from the provider through BasePresenter's injector.
 * create() and newInstance() are static helpers that wrap the two constructors.
 */
package com.selleno.aventon.modules.record.share;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordSharePresenter_Factory implements Factory<RecordSharePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RecordSharePresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public RecordSharePresenter get() {
    RecordSharePresenter instance = newInstance();
    // Injection follows construction, so the presenter's constructor never sees mApi.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static RecordSharePresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new RecordSharePresenter_Factory(mApiProvider);
  }

  public static RecordSharePresenter newInstance() {
    return new RecordSharePresenter();
  }
}
