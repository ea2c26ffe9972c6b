/*
 * Creates RegisterPresenter objects with two AppApiManager providers. get() builds each one
 * through the no-argument constructor. It then sets the base class dependency via BasePresenter's
 * injector and the presenter's own mApi field via RegisterPresenter_MembersInjector, in that
 * order. Each get() call returns a new instance.
 */
package com.selleno.aventon.modules.register;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> registerApiProvider;

  public RegisterPresenter_Factory(
      Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> registerApiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.registerApiProvider = registerApiProvider;
  }

  @Override
  public RegisterPresenter get() {
    RegisterPresenter instance = newInstance();
    // Each provider is asked separately, so the base dependency and RegisterPresenter.mApi can
    // receive different objects if the providers differ.
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    RegisterPresenter_MembersInjector.injectMApi(instance, registerApiProvider.get());
    return instance;
  }

  public static RegisterPresenter_Factory create(
      Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> registerApiProvider) {
    return new RegisterPresenter_Factory(baseApiProvider, registerApiProvider);
  }

  public static RegisterPresenter newInstance() {
    return new RegisterPresenter();
  }
}
