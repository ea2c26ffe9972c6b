/*
 * Fills the injected fields of WatchChooseActivity from two providers, one for the API manager and
 * one for the presenter. create wraps the providers. injectMembers calls get on each provider and
 * writes the result straight into the field through the static helpers, the API manager first and
 * then the presenter.
 */
package com.selleno.aventon.modules.login.bind;

import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchChooseActivity_MembersInjector implements MembersInjector<WatchChooseActivity> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<WatchChoosePresenter> mPresenterProvider;

  public WatchChooseActivity_MembersInjector(Provider<AppApiManager> mApiProvider,
      Provider<WatchChoosePresenter> mPresenterProvider) {
    this.mApiProvider = mApiProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WatchChooseActivity> create(
      Provider<AppApiManager> mApiProvider, Provider<WatchChoosePresenter> mPresenterProvider) {
    return new WatchChooseActivity_MembersInjector(mApiProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(WatchChooseActivity instance) {
    injectMApi(instance, mApiProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * These static setters assign the fields directly, so mApi and mPresenter in the activity must
   * stay non-private for this package to reach them.
   */
  public static void injectMApi(WatchChooseActivity instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }

  public static void injectMPresenter(WatchChooseActivity instance,
      WatchChoosePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
