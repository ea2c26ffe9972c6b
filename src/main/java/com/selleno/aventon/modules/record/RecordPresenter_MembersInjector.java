/*
 * Dagger members injector for a RecordPresenter that already exists, filling in its inherited API
 * manager field.
 */
package com.selleno.aventon.modules.record;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordPresenter_MembersInjector implements MembersInjector<RecordPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RecordPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<RecordPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new RecordPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(RecordPresenter instance) {
    // Calls mApiProvider.get() for every instance injected, and assigns the inherited field
    // through BasePresenter's injector.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
