/*
 * Fills RecordFragment's presenter field from a Provider, calling get once per injectMembers call.
 */
package com.selleno.aventon.modules.record;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordFragment_MembersInjector implements MembersInjector<RecordFragment> {
  private final Provider<RecordPresenter> presenterProvider;

  public RecordFragment_MembersInjector(Provider<RecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecordFragment> create(
      Provider<RecordPresenter> presenterProvider) {
    return new RecordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecordFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which works only because presenter is not private.
   */
  public static void injectPresenter(RecordFragment instance, RecordPresenter presenter) {
    instance.presenter = presenter;
  }
}
