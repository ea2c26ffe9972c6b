/*
 * Fills the inherited mApi field of an existing ForgetPwdPresenter by delegating to
 * BasePresenter_MembersInjector; ForgetPwdPresenter declares no injectable field of its own.
 */
package com.selleno.aventon.modules.login.forget;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdPresenter_MembersInjector implements MembersInjector<ForgetPwdPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public ForgetPwdPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<ForgetPwdPresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new ForgetPwdPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(ForgetPwdPresenter instance) {
    // Takes a fresh value from the provider on every call.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
