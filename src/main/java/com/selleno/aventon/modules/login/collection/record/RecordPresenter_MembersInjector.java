/*
 * Injects an existing RecordPresenter's two AppApiManager fields: the one
 * BasePresenter_MembersInjector sets on the base class, and the mApi that RecordPresenter declares
 * itself. Each field comes from its own provider, and both are AppApiManager.
 */
package com.selleno.aventon.modules.login.collection.record;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordPresenter_MembersInjector implements MembersInjector<RecordPresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> recordApiProvider;

  public RecordPresenter_MembersInjector(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> recordApiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.recordApiProvider = recordApiProvider;
  }

  public static MembersInjector<RecordPresenter> create(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> recordApiProvider) {
    return new RecordPresenter_MembersInjector(baseApiProvider, recordApiProvider);
  }

  @Override
  public void injectMembers(RecordPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    // Runs after the base-class injection, matching the order in RecordPresenter_Factory.get.
    injectMApi(instance, recordApiProvider.get());
  }

  /**
   * Writes the field declared in RecordPresenter directly, so that field must stay non-private.
   */
  public static void injectMApi(RecordPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
