/*
 * Dagger MembersInjector that sets ForgetPwdActivity.mPresenter from a provider; the static
 * injectMPresenter does the plain assignment for callers that already hold a presenter.
 */
package com.selleno.aventon.modules.login.forget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final Provider<ForgetPwdPresenter> mPresenterProvider;

  public ForgetPwdActivity_MembersInjector(Provider<ForgetPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(
      Provider<ForgetPwdPresenter> mPresenterProvider) {
    return new ForgetPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    // The provider is asked at injection time, not at construction, so its own binding decides
    // whether the presenter is new or shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ForgetPwdActivity instance,
      ForgetPwdPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
