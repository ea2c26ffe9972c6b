/*
 * Sets the presenter field of a RecordShareActivity for Dagger: injectMembers() takes a value from
 * the provider and writes it through injectMPresenter, which assigns the package-visible field
 * directly.
 */
package com.selleno.aventon.modules.record.share;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordShareActivity_MembersInjector implements MembersInjector<RecordShareActivity> {
  private final Provider<RecordSharePresenter> mPresenterProvider;

  public RecordShareActivity_MembersInjector(Provider<RecordSharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecordShareActivity> create(
      Provider<RecordSharePresenter> mPresenterProvider) {
    return new RecordShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecordShareActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so generated code can write the field without a provider; it replaces any earlier
   * value.
   */
  public static void injectMPresenter(RecordShareActivity instance,
      RecordSharePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
