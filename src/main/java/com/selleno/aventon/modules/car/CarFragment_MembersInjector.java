/*
 * Dagger members injector for CarFragment. injectMembers takes a CarPresenter from the provider on
 * each call and assigns it to the fragment's presenter field through injectPresenter. Callers can
 * also use injectPresenter directly with an instance they already hold.
 */
package com.selleno.aventon.modules.car;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarFragment_MembersInjector implements MembersInjector<CarFragment> {
  private final Provider<CarPresenter> presenterProvider;

  public CarFragment_MembersInjector(Provider<CarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarFragment> create(Provider<CarPresenter> presenterProvider) {
    return new CarFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CarFragment instance, CarPresenter presenter) {
    instance.presenter = presenter;
  }
}
