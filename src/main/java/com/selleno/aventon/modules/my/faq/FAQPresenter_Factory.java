package com.selleno.aventon.modules.my.faq;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FAQPresenter for Dagger. get creates an instance with the empty constructor, then injects
 * the API manager into BasePresenter's field and into FAQPresenter's own mApi.
 */
public final class FAQPresenter_Factory implements Factory<FAQPresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> apiProvider;

  public FAQPresenter_Factory(
      Provider<AppApiManager> baseApiProvider, Provider<AppApiManager> apiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public FAQPresenter get() {
    FAQPresenter instance = newInstance();
    // The base field is filled first and the subclass field second, each from its own provider.
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    FAQPresenter_MembersInjector.injectMApi(instance, apiProvider.get());
    return instance;
  }

  public static FAQPresenter_Factory create(
      Provider<AppApiManager> baseApiProvider, Provider<AppApiManager> apiProvider) {
    return new FAQPresenter_Factory(baseApiProvider, apiProvider);
  }

  /**
   * Returns a presenter with no fields injected; only get fills them.
   */
  public static FAQPresenter newInstance() {
    return new FAQPresenter();
  }
}
