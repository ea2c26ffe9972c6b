/*
 * Dagger factory that builds a ForgetPwdPresenter with its no-argument constructor and then fills
 * the inherited mApi field, so each get() returns a new presenter with the api already set.
 */
package com.selleno.aventon.modules.login.forget;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public ForgetPwdPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public ForgetPwdPresenter get() {
    ForgetPwdPresenter instance = newInstance();
    // The field is set after construction, so the constructor itself cannot use mApi.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static ForgetPwdPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new ForgetPwdPresenter_Factory(mApiProvider);
  }

  public static ForgetPwdPresenter newInstance() {
    return new ForgetPwdPresenter();
  }
}
