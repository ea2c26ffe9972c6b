/*
 * Fills the mApi dependency of a RecordSharePresenter that already exists, using the same
 * BasePresenter injector as the factory. Each injectMembers call asks the provider afresh, so the
 * provider decides whether instances are shared.
 */
package com.selleno.aventon.modules.record.share;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordSharePresenter_MembersInjector implements MembersInjector<RecordSharePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RecordSharePresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<RecordSharePresenter> create(Provider<AppApiManager> mApiProvider) {
    return new RecordSharePresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(RecordSharePresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
