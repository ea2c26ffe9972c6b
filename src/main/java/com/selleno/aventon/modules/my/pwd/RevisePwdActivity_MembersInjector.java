/*
 * Sets RevisePwdActivity's mPresenter from a provider. injectMembers takes one presenter per call
 * and writes the package-visible field directly.
 */
package com.selleno.aventon.modules.my.pwd;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RevisePwdActivity_MembersInjector implements MembersInjector<RevisePwdActivity> {
  private final Provider<RevisePwdPresenter> mPresenterProvider;

  public RevisePwdActivity_MembersInjector(Provider<RevisePwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RevisePwdActivity> create(
      Provider<RevisePwdPresenter> mPresenterProvider) {
    return new RevisePwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RevisePwdActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RevisePwdActivity instance,
      RevisePwdPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
