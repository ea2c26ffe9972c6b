/*
 * Each get call yields a new presenter and asks the provider once. The single presenter per
 * activity comes from the @ActivityScoped binding in RevisePwdModule.
 */
package com.selleno.aventon.modules.my.pwd;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RevisePwdPresenter by constructing it, then setting the mApi field inherited from
 * BasePresenter.
 */
public final class RevisePwdPresenter_Factory implements Factory<RevisePwdPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RevisePwdPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public RevisePwdPresenter get() {
    RevisePwdPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static RevisePwdPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new RevisePwdPresenter_Factory(mApiProvider);
  }

  /**
   * Leaves mApi unset, so user_password_old needs the injection done in get before it is called.
   */
  public static RevisePwdPresenter newInstance() {
    return new RevisePwdPresenter();
  }
}
