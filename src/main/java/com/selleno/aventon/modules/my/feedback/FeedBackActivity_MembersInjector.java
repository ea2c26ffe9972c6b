/*
 * Dagger field injector for FeedBackActivity. injectMembers takes one FeedBackPresenter from the
 * provider and writes it into the activity's mPresenter field through the static injectMPresenter.
 * This must happen before createPresenter returns that field to the base class.
 */
package com.selleno.aventon.modules.my.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final Provider<FeedBackPresenter> mPresenterProvider;

  public FeedBackActivity_MembersInjector(Provider<FeedBackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedBackActivity> create(
      Provider<FeedBackPresenter> mPresenterProvider) {
    return new FeedBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FeedBackActivity instance, FeedBackPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
