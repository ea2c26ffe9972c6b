/*
 * Sets GoogleMapActivity's injected presenter. injectMembers takes one GooglePresenter from the
 * stored provider per call and assigns it through the static injectPresenter, which writes the
 * package-visible field directly.
 */
package com.selleno.aventon.modules.map;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleMapActivity_MembersInjector implements MembersInjector<GoogleMapActivity> {
  private final Provider<GooglePresenter> presenterProvider;

  public GoogleMapActivity_MembersInjector(Provider<GooglePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoogleMapActivity> create(
      Provider<GooglePresenter> presenterProvider) {
    return new GoogleMapActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoogleMapActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Can be called with any presenter, without going through the provider.
   */
  public static void injectPresenter(GoogleMapActivity instance, GooglePresenter presenter) {
    instance.presenter = presenter;
  }
}
