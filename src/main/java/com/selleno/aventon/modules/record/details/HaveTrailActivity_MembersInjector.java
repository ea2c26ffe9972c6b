/*
 * Dagger member injector for HaveTrailActivity: injectMembers takes a HaveTrailPresenter from the
 * provider and writes it into the activity's mPresenter field through injectMPresenter. create
 * builds the injector, and injectMPresenter can also set the field directly.
 */
package com.selleno.aventon.modules.record.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaveTrailActivity_MembersInjector implements MembersInjector<HaveTrailActivity> {
  private final Provider<HaveTrailPresenter> mPresenterProvider;

  public HaveTrailActivity_MembersInjector(Provider<HaveTrailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HaveTrailActivity> create(
      Provider<HaveTrailPresenter> mPresenterProvider) {
    return new HaveTrailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HaveTrailActivity instance) {
    // Each call asks the provider again; whether that yields a new or a shared presenter depends
    // on its binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HaveTrailActivity instance, HaveTrailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
