/*
 * Creates RankingPresenter objects for Dagger. get() builds one through the no-argument
 * constructor, then sets the API field inherited from the base presenter with a value taken from
 * the provider, so each call yields a new presenter that already has its API dependency.
 */
package com.selleno.aventon.modules.record.ranking;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankingPresenter_Factory implements Factory<RankingPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RankingPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public RankingPresenter get() {
    RankingPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  /**
   * Static entry points; newInstance() only constructs, leaving the API field unset until
   * something injects it.
   */
  public static RankingPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new RankingPresenter_Factory(mApiProvider);
  }

  public static RankingPresenter newInstance() {
    return new RankingPresenter();
  }
}
