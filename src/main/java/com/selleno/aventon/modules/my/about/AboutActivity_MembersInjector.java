/*
 * Dagger field injector for AboutActivity. injectMembers takes one AboutPresenter from the
 * provider and stores it in the activity's mPresenter field through the static injectMPresenter.
 * injectMPresenter can also be called directly with any presenter.
 */
package com.selleno.aventon.modules.my.about;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AboutPresenter> mPresenterProvider;

  public AboutActivity_MembersInjector(Provider<AboutPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutActivity> create(Provider<AboutPresenter> mPresenterProvider) {
    return new AboutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AboutActivity instance, AboutPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
