/*
 * Dagger field injector for FeedBackDetailsActivity. injectMembers takes one
 * FeedBackDetailsPresenter from the provider and stores it in the activity's mPresenter field
 * through the static injectMPresenter. injectMPresenter can also be called directly with a
 * presenter already in hand.
 */
package com.selleno.aventon.modules.my.feedback.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackDetailsActivity_MembersInjector implements MembersInjector<FeedBackDetailsActivity> {
  private final Provider<FeedBackDetailsPresenter> mPresenterProvider;

  public FeedBackDetailsActivity_MembersInjector(
      Provider<FeedBackDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedBackDetailsActivity> create(
      Provider<FeedBackDetailsPresenter> mPresenterProvider) {
    return new FeedBackDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedBackDetailsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FeedBackDetailsActivity instance,
      FeedBackDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
