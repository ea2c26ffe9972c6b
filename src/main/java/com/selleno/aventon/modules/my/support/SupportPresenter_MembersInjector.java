/*
 * Fills the two AppApiManager fields of an already constructed SupportPresenter, base-class field
 * first and then its own, the same order SupportPresenter_Factory uses.
 */
package com.selleno.aventon.modules.my.support;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportPresenter_MembersInjector implements MembersInjector<SupportPresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> apiProvider;

  public SupportPresenter_MembersInjector(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> apiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<SupportPresenter> create(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> apiProvider) {
    return new SupportPresenter_MembersInjector(baseApiProvider, apiProvider);
  }

  @Override
  public void injectMembers(SupportPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    injectMApi(instance, apiProvider.get());
  }

  /**
   * Also called by SupportPresenter_Factory.get; it sets only the field declared in
   * SupportPresenter, not the one in BasePresenter.
   */
  public static void injectMApi(SupportPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
