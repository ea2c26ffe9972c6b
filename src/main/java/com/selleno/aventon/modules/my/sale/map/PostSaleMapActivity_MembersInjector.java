/*
 * Fills the presenter field of PostSaleMapActivity from a provider so the activity's
 * createPresenter has an instance to return.
 */
package com.selleno.aventon.modules.my.sale.map;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostSaleMapActivity_MembersInjector implements MembersInjector<PostSaleMapActivity> {
  private final Provider<PostSaleMapPresenter> mPresenterProvider;

  public PostSaleMapActivity_MembersInjector(Provider<PostSaleMapPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostSaleMapActivity> create(
      Provider<PostSaleMapPresenter> mPresenterProvider) {
    return new PostSaleMapActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostSaleMapActivity instance) {
    // Asks the provider for a presenter on each call, so the instance each activity gets depends
    // on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PostSaleMapActivity instance, PostSaleMapPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
