/*
 * Assigns an FAQPresenter from its provider into FAQActivity.mPresenter. Each injectMembers call
 * fetches a new value from the provider.
 */
package com.selleno.aventon.modules.my.faq;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAQActivity_MembersInjector implements MembersInjector<FAQActivity> {
  private final Provider<FAQPresenter> mPresenterProvider;

  public FAQActivity_MembersInjector(Provider<FAQPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FAQActivity> create(Provider<FAQPresenter> mPresenterProvider) {
    return new FAQActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FAQActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FAQActivity instance, FAQPresenter mPresenter) {
    // Writes the field directly, which is why mPresenter cannot be private.
    instance.mPresenter = mPresenter;
  }
}
