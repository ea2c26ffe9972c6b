/*
 * Sets both API fields on an existing presenter: the one declared in the base class first, then
 * the subclass's own mApi.
 */
package com.selleno.aventon.modules.my.integral.details;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("NullableProblems")
public final class IntegralDetailsPresenter_MembersInjector implements MembersInjector<IntegralDetailsPresenter> {
  private final Provider<AppApiManager> mBaseApiProvider;

  private final Provider<AppApiManager> mApiProvider;

  public IntegralDetailsPresenter_MembersInjector(Provider<AppApiManager> mBaseApiProvider,
      Provider<AppApiManager> mApiProvider) {
    this.mBaseApiProvider = mBaseApiProvider;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<IntegralDetailsPresenter> create(
      Provider<AppApiManager> mBaseApiProvider, Provider<AppApiManager> mApiProvider) {
    return new IntegralDetailsPresenter_MembersInjector(mBaseApiProvider, mApiProvider);
  }

  @Override
  public void injectMembers(IntegralDetailsPresenter instance) {
    // Same order as the factory: base class field first, then the subclass field.
    BasePresenter_MembersInjector.injectMApi(instance, mBaseApiProvider.get());
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * Static so the factory can reuse it when it builds new presenters.
   */
  public static void injectMApi(IntegralDetailsPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
