/*
 * Fills BleSetActivity.mPresenter through Dagger: injectMembers asks the Provider for a presenter
 * on each call and passes it to the static injectMPresenter, which assigns the package-visible
 * field directly.
 */
package com.selleno.aventon.modules.car.set;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleSetActivity_MembersInjector implements MembersInjector<BleSetActivity> {
  private final Provider<BleSetPresenter> mPresenterProvider;

  public BleSetActivity_MembersInjector(Provider<BleSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BleSetActivity> create(
      Provider<BleSetPresenter> mPresenterProvider) {
    return new BleSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BleSetActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BleSetActivity instance, BleSetPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
