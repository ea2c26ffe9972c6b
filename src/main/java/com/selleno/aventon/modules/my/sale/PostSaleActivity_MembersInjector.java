/*
 * Sets the activity's presenter field from a provider. injectMembers takes one presenter from the
 * provider on each call and assigns it through the static injectMPresenter, which can also be
 * called directly with an existing presenter.
 */
package com.selleno.aventon.modules.my.sale;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostSaleActivity_MembersInjector implements MembersInjector<PostSaleActivity> {
  private final Provider<PostSalePresenter> mPresenterProvider;

  public PostSaleActivity_MembersInjector(Provider<PostSalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostSaleActivity> create(
      Provider<PostSalePresenter> mPresenterProvider) {
    return new PostSaleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostSaleActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PostSaleActivity instance, PostSalePresenter mPresenter) {
    // Assigns the package-visible field directly, which is why this class lives in the activity's
    // package.
    instance.mPresenter = mPresenter;
  }
}
