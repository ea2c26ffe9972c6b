/*
 * Dagger factory for LoginPresenter. get builds it with the no-argument constructor and then
 * injects it in two steps: first through BasePresenter_MembersInjector, then through
 * LoginPresenter_MembersInjector. Each step takes its AppApiManager from its own provider.
 */
package com.selleno.aventon.modules.login;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<AppApiManager> basePresenterApiProvider;

  private final Provider<AppApiManager> presenterApiProvider;

  public LoginPresenter_Factory(Provider<AppApiManager> basePresenterApiProvider,
      Provider<AppApiManager> presenterApiProvider) {
    this.basePresenterApiProvider = basePresenterApiProvider;
    this.presenterApiProvider = presenterApiProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = newInstance();
    // Base class injection runs before the subclass field is set, matching the order in
    // LoginPresenter_MembersInjector.injectMembers.
    BasePresenter_MembersInjector.injectMApi(instance, basePresenterApiProvider.get());
    LoginPresenter_MembersInjector.injectMApi(instance, presenterApiProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(
      Provider<AppApiManager> basePresenterApiProvider,
      Provider<AppApiManager> presenterApiProvider) {
    return new LoginPresenter_Factory(basePresenterApiProvider, presenterApiProvider);
  }

  /**
   * Plain construction with no injection, so mApi stays null until an injector sets it.
   */
  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}
