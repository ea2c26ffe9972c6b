/*
 * Puts a presenter into ChartActivity by taking one from the provider in injectMembers and
 * assigning it through injectMPresenter. The field mPresenter stays package-private so this
 * assignment can reach it.
 */
package com.selleno.aventon.modules.record.chart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartActivity_MembersInjector implements MembersInjector<ChartActivity> {
  private final Provider<ChartPresenter> mPresenterProvider;

  public ChartActivity_MembersInjector(Provider<ChartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChartActivity> create(
      Provider<ChartPresenter> mPresenterProvider) {
    return new ChartActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChartActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ChartActivity instance, ChartPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
