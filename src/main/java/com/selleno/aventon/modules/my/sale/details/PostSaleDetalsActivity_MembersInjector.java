/*
 * Injects the presenter into the activity's mPresenter field. A Provider is held from
 * construction, and each injectMembers call takes one presenter from it and assigns it through the
 * static injectMPresenter.
 */
package com.selleno.aventon.modules.my.sale.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostSaleDetalsActivity_MembersInjector implements MembersInjector<PostSaleDetalsActivity> {
  private final Provider<PostSaleDetalsPresenter> mPresenterProvider;

  public PostSaleDetalsActivity_MembersInjector(Provider<PostSaleDetalsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostSaleDetalsActivity> create(
      Provider<PostSaleDetalsPresenter> mPresenterProvider) {
    return new PostSaleDetalsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostSaleDetalsActivity instance) {
    // The provider is asked once per call; whether it returns a shared or a fresh presenter
    // depends on how it is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      PostSaleDetalsActivity instance, PostSaleDetalsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
