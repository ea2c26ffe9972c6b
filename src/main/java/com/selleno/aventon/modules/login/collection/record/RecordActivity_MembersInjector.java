/*
 * Sets RecordActivity's presenter field from a Provider each time an activity instance is
 * injected.
 */
package com.selleno.aventon.modules.login.collection.record;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordActivity_MembersInjector implements MembersInjector<RecordActivity> {
  private final Provider<RecordPresenter> presenterProvider;

  public RecordActivity_MembersInjector(Provider<RecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecordActivity> create(
      Provider<RecordPresenter> presenterProvider) {
    return new RecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecordActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which requires presenter in RecordActivity to be non-private.
   */
  public static void injectPresenter(RecordActivity instance, RecordPresenter presenter) {
    instance.presenter = presenter;
  }
}
