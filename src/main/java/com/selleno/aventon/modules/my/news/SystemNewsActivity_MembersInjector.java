/*
 * Supplies SystemNewsActivity's presenter: injectMembers takes a presenter from the provider and
 * writes it straight into the activity's mPresenter field. That is why the field cannot be
 * private.
 */
package com.selleno.aventon.modules.my.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemNewsActivity_MembersInjector implements MembersInjector<SystemNewsActivity> {
  private final Provider<SystemNewsPresenter> mPresenterProvider;

  public SystemNewsActivity_MembersInjector(Provider<SystemNewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemNewsActivity> create(
      Provider<SystemNewsPresenter> mPresenterProvider) {
    return new SystemNewsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemNewsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SystemNewsActivity instance,
      SystemNewsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
