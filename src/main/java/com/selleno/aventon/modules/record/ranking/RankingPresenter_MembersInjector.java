/*
 * Fills the API field of a RankingPresenter that already exists. injectMembers() asks the provider
 * for a value on every call and passes it to the base presenter's injector, so the same instance
 * can be injected again.
 */
package com.selleno.aventon.modules.record.ranking;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankingPresenter_MembersInjector
    implements MembersInjector<RankingPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RankingPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<RankingPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new RankingPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(RankingPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
