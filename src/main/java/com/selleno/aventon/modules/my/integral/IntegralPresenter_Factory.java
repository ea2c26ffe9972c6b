/*
 * Creates IntegralPresenter instances for injection. Each get call builds a new presenter and asks
 * each provider once. The single presenter per activity comes from the @ActivityScoped binding in
 * IntegralModule, not from this factory. create and newInstance are static entry points.
 */
package com.selleno.aventon.modules.my.integral;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("NullableProblems")
public final class IntegralPresenter_Factory implements Factory<IntegralPresenter> {
  private final Provider<AppApiManager> mBaseApiProvider;

  private final Provider<AppApiManager> mApiProvider;

  public IntegralPresenter_Factory(Provider<AppApiManager> mBaseApiProvider,
      Provider<AppApiManager> mApiProvider) {
    this.mBaseApiProvider = mBaseApiProvider;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public IntegralPresenter get() {
    // BasePresenter and this class each keep their own mApi field, base class first.
    IntegralPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mBaseApiProvider.get());
    IntegralPresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static IntegralPresenter_Factory create(Provider<AppApiManager> mBaseApiProvider,
      Provider<AppApiManager> mApiProvider) {
    return new IntegralPresenter_Factory(mBaseApiProvider, mApiProvider);
  }

  /**
   * Only constructs the presenter; both API fields stay null until get injects them.
   */
  public static IntegralPresenter newInstance() {
    return new IntegralPresenter();
  }
}
