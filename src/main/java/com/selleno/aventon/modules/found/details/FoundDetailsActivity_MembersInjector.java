/*
 * Fills the activity's mPresenter field through Dagger's MembersInjector: create wraps a Provider,
 * and each injectMembers call takes one presenter from it and assigns it through injectMPresenter,
 * which writes the package-visible field directly.
 */
package com.selleno.aventon.modules.found.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoundDetailsActivity_MembersInjector implements MembersInjector<FoundDetailsActivity> {
  private final Provider<FoundDetailsPresenter> mPresenterProvider;

  public FoundDetailsActivity_MembersInjector(Provider<FoundDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FoundDetailsActivity> create(
      Provider<FoundDetailsPresenter> mPresenterProvider) {
    return new FoundDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FoundDetailsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FoundDetailsActivity instance,
      FoundDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
