/*
 * Fills MyMedalListActivity's mPresenter field from a Provider. injectMembers asks the provider
 * for a presenter on each call and passes it to injectMPresenter, which writes the field directly.
 * create is a static factory equal to the constructor.
 */
package com.selleno.aventon.modules.my.medal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMedalListActivity_MembersInjector implements MembersInjector<MyMedalListActivity> {
  private final Provider<MyMedalListPresenter> mPresenterProvider;

  public MyMedalListActivity_MembersInjector(Provider<MyMedalListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyMedalListActivity> create(
      Provider<MyMedalListPresenter> mPresenterProvider) {
    return new MyMedalListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyMedalListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyMedalListActivity instance,
      MyMedalListPresenter mPresenter) {
    // A direct field write, which works because mPresenter has package access in the same package.
    instance.mPresenter = mPresenter;
  }
}
