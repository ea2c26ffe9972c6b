/*
 * Fills both mApi dependencies of an existing RegisterPresenter, in the same order as the factory.
 * The base dependency is set first through BasePresenter's injector, then the presenter's own
 * field through injectMApi. RegisterPresenter_Factory calls the same static injectMApi, so both
 * paths write the field the same way.
 */
package com.selleno.aventon.modules.register;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> registerApiProvider;

  public RegisterPresenter_MembersInjector(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> registerApiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.registerApiProvider = registerApiProvider;
  }

  public static MembersInjector<RegisterPresenter> create(
      Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> registerApiProvider) {
    return new RegisterPresenter_MembersInjector(baseApiProvider, registerApiProvider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    injectMApi(instance, registerApiProvider.get());
  }

  /**
   * Writes RegisterPresenter's own mApi directly, which the package-private field allows. It does
   * not touch the base class dependency.
   */
  public static void injectMApi(RegisterPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
