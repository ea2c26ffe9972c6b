/*
 * Used when an existing RevisePwdPresenter needs its dependency set. Every injectMembers call asks
 * the provider again and overwrites any earlier value.
 */
package com.selleno.aventon.modules.my.pwd;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only the inherited BasePresenter mApi field, since RevisePwdPresenter declares no injected
 * fields of its own.
 */
public final class RevisePwdPresenter_MembersInjector implements MembersInjector<RevisePwdPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RevisePwdPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<RevisePwdPresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new RevisePwdPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(RevisePwdPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
