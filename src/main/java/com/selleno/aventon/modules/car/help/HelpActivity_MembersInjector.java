/*
 * Puts a HelpPresenter into HelpActivity.mPresenter. injectMembers takes whatever the provider
 * returns at that moment and assigns it through the static injectMPresenter. That method writes
 * the activity's package-private field directly, so it has to live in the same package.
 */
package com.selleno.aventon.modules.car.help;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<HelpPresenter> mPresenterProvider;

  public HelpActivity_MembersInjector(Provider<HelpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelpActivity> create(Provider<HelpPresenter> mPresenterProvider) {
    return new HelpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    // Each call asks the provider again and overwrites any presenter already in the field.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HelpActivity instance, HelpPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
