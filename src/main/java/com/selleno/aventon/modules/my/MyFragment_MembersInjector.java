/*
 * Dagger injector that sets MyFragment's presenter field. Each injectMembers call takes one
 * MyPresenter from the provider and writes it through injectPresenter, which assigns the
 * package-visible field directly.
 */
package com.selleno.aventon.modules.my;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyPresenter> presenterProvider;

  public MyFragment_MembersInjector(Provider<MyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<MyPresenter> presenterProvider) {
    return new MyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MyFragment instance, MyPresenter presenter) {
    instance.presenter = presenter;
  }
}
