/*
 * Gives a MoreReplyActivity its mPresenter from a Provider. create builds the injector, and
 * injectMembers fetches a presenter and assigns it through injectMPresenter.
 */
package com.selleno.aventon.modules.found.more;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreReplyActivity_MembersInjector implements MembersInjector<MoreReplyActivity> {
  private final Provider<MoreReplyPresenter> mPresenterProvider;

  public MoreReplyActivity_MembersInjector(Provider<MoreReplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreReplyActivity> create(
      Provider<MoreReplyPresenter> mPresenterProvider) {
    return new MoreReplyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreReplyActivity instance) {
    // The provider is asked on every call, so whether repeat injections share one presenter
    // depends on how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MoreReplyActivity instance, MoreReplyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
