/*
 * Fills an activity's presenter field. create wraps a presenter provider. injectMembers takes one
 * presenter from that provider on each call and stores it through the static helper, which can
 * also be called directly with a presenter already in hand.
 */
package com.selleno.aventon.modules.register.success;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuccessRegisterActivity_MembersInjector implements MembersInjector<SuccessRegisterActivity> {
  private final Provider<SuccessRegisterPresenter> mPresenterProvider;

  public SuccessRegisterActivity_MembersInjector(
      Provider<SuccessRegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SuccessRegisterActivity> create(
      Provider<SuccessRegisterPresenter> mPresenterProvider) {
    return new SuccessRegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SuccessRegisterActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SuccessRegisterActivity instance,
      SuccessRegisterPresenter mPresenter) {
    // This is a direct field write, which is why mPresenter in the activity cannot be private.
    instance.mPresenter = mPresenter;
  }
}
