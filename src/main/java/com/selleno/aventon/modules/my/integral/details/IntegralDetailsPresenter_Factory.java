/*
 * Builds the presenter with its no-argument constructor, then sets the API field. Each instance
 * receives one API object from each provider.
 */
package com.selleno.aventon.modules.my.integral.details;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("NullableProblems")
public final class IntegralDetailsPresenter_Factory implements Factory<IntegralDetailsPresenter> {
  private final Provider<AppApiManager> mBaseApiProvider;

  private final Provider<AppApiManager> mApiProvider;

  public IntegralDetailsPresenter_Factory(Provider<AppApiManager> mBaseApiProvider,
      Provider<AppApiManager> mApiProvider) {
    this.mBaseApiProvider = mBaseApiProvider;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public IntegralDetailsPresenter get() {
    // The base class field is set before the subclass field; each provider is queried once per
    // get().
    IntegralDetailsPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mBaseApiProvider.get());
    IntegralDetailsPresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static IntegralDetailsPresenter_Factory create(Provider<AppApiManager> mBaseApiProvider,
      Provider<AppApiManager> mApiProvider) {
    return new IntegralDetailsPresenter_Factory(mBaseApiProvider, mApiProvider);
  }

  /**
   * Returns a bare presenter whose API fields stay null until a caller injects them.
   */
  public static IntegralDetailsPresenter newInstance() {
    return new IntegralDetailsPresenter();
  }
}
