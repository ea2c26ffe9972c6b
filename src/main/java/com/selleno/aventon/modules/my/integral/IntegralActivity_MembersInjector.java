/*
 * Sets IntegralActivity's mPresenter field from a provider. injectMembers asks the provider once
 * per call and writes the field directly, which is why that field has package access rather than
 * private.
 */
package com.selleno.aventon.modules.my.integral;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("NullableProblems")
public final class IntegralActivity_MembersInjector implements MembersInjector<IntegralActivity> {
  private final Provider<IntegralPresenter> mPresenterProvider;

  public IntegralActivity_MembersInjector(Provider<IntegralPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntegralActivity> create(Provider<IntegralPresenter> mPresenterProvider) {
    return new IntegralActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegralActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(IntegralActivity instance,
      IntegralPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
