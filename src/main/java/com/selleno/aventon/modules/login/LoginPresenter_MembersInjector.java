/*
 * Member injector for LoginPresenter, used to fill the fields of an instance that already exists.
 * injectMembers first sets the base presenter's AppApiManager through
 * BasePresenter_MembersInjector and then the class's own mApi field, in the same order as
 * LoginPresenter_Factory.get.
 */
package com.selleno.aventon.modules.login;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<AppApiManager> basePresenterApiProvider;

  private final Provider<AppApiManager> mApiProvider;

  public LoginPresenter_MembersInjector(Provider<AppApiManager> basePresenterApiProvider,
      Provider<AppApiManager> mApiProvider) {
    this.basePresenterApiProvider = basePresenterApiProvider;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<AppApiManager> basePresenterApiProvider,
      Provider<AppApiManager> mApiProvider) {
    return new LoginPresenter_MembersInjector(basePresenterApiProvider, mApiProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, basePresenterApiProvider.get());
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * Writes the field directly, so LoginPresenter.mApi must not be private for this to compile.
   */
  public static void injectMApi(LoginPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
