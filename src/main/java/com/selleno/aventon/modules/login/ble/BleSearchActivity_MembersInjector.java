/*
 * Sets the activity's presenter field when Dagger injects the activity. injectMembers passes the
 * provider's value to the static injectMPresenter, which writes the package-visible field
 * directly.
 */
package com.selleno.aventon.modules.login.ble;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleSearchActivity_MembersInjector implements MembersInjector<BleSearchActivity> {
  private final Provider<BleSearchPresenter> mPresenterProvider;

  public BleSearchActivity_MembersInjector(Provider<BleSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BleSearchActivity> create(
      Provider<BleSearchPresenter> mPresenterProvider) {
    return new BleSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BleSearchActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BleSearchActivity instance, BleSearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
