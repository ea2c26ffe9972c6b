/*
 * Fills the activity's mPresenter field from a Provider. create wraps the provider, and
 * injectMembers fetches a MyInfoPresenter on each call and assigns it through injectMPresenter,
 * which must happen before createPresenter returns it.
 */
package com.selleno.aventon.modules.my.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInfoActivity_MembersInjector implements MembersInjector<MyInfoActivity> {
  private final Provider<MyInfoPresenter> mPresenterProvider;

  public MyInfoActivity_MembersInjector(Provider<MyInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyInfoActivity> create(
      Provider<MyInfoPresenter> mPresenterProvider) {
    return new MyInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyInfoActivity instance) {
    // Calls get() once per injection; whether the presenter is shared depends on how the provider
    // is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyInfoActivity instance, MyInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
