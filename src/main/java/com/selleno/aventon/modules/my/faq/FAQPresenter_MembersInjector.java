/*
 * Fills both API manager fields of an existing FAQPresenter from two providers: the one declared
 * in BasePresenter and the one declared in FAQPresenter.
 */
package com.selleno.aventon.modules.my.faq;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAQPresenter_MembersInjector implements MembersInjector<FAQPresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> apiProvider;

  public FAQPresenter_MembersInjector(
      Provider<AppApiManager> baseApiProvider, Provider<AppApiManager> apiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<FAQPresenter> create(
      Provider<AppApiManager> baseApiProvider, Provider<AppApiManager> apiProvider) {
    return new FAQPresenter_MembersInjector(baseApiProvider, apiProvider);
  }

  @Override
  public void injectMembers(FAQPresenter instance) {
    // The base class field is filled first, through its own injector, and then this class's field.
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    injectMApi(instance, apiProvider.get());
  }

  /**
   * Also called by FAQPresenter_Factory.get, so both paths set the field the same way.
   */
  public static void injectMApi(FAQPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
