/*
 * Writes a SupportPresenter from its provider into SupportActivity.mPresenter, the field that
 * createPresenter returns.
 */
package com.selleno.aventon.modules.my.support;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportActivity_MembersInjector implements MembersInjector<SupportActivity> {
  private final Provider<SupportPresenter> mPresenterProvider;

  public SupportActivity_MembersInjector(Provider<SupportPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SupportActivity> create(
      Provider<SupportPresenter> mPresenterProvider) {
    return new SupportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SupportActivity instance) {
    // Asks the provider on every call, so whether two injections share one presenter depends on
    // that provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SupportActivity instance, SupportPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
