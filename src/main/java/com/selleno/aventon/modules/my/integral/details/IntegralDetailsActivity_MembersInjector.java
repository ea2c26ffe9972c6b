/*
 * Writes a presenter taken from the provider into the activity's package-visible mPresenter field,
 * which createPresenter later returns.
 */
package com.selleno.aventon.modules.my.integral.details;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("NullableProblems")
public final class IntegralDetailsActivity_MembersInjector implements MembersInjector<IntegralDetailsActivity> {
  private final Provider<IntegralDetailsPresenter> mPresenterProvider;

  public IntegralDetailsActivity_MembersInjector(Provider<IntegralDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntegralDetailsActivity> create(Provider<IntegralDetailsPresenter> mPresenterProvider) {
    return new IntegralDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegralDetailsActivity instance) {
    // A new get() happens on every injection, so what arrives depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so that other injection code can set the field without building an injector.
   */
  public static void injectMPresenter(IntegralDetailsActivity instance,
      IntegralDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
