/*
 * Sets GaodeMapActivity's injected presenter field. On each call, injectMembers takes a
 * GaodePresenter from the stored provider and assigns it through the static injectPresenter, which
 * can also be called directly with any presenter.
 */
package com.selleno.aventon.modules.map;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GaodeMapActivity_MembersInjector implements MembersInjector<GaodeMapActivity> {
  private final Provider<GaodePresenter> presenterProvider;

  public GaodeMapActivity_MembersInjector(Provider<GaodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GaodeMapActivity> create(
      Provider<GaodePresenter> presenterProvider) {
    return new GaodeMapActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GaodeMapActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, so that field cannot be private.
   */
  public static void injectPresenter(GaodeMapActivity instance, GaodePresenter presenter) {
    instance.presenter = presenter;
  }
}
