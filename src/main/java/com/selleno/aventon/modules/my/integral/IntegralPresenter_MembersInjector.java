/*
 * Fills an existing IntegralPresenter's two API references. injectMembers first sets the mApi that
 * BasePresenter declares, then the presenter's own mApi. Each call asks each provider once.
 */
package com.selleno.aventon.modules.my.integral;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("NullableProblems")
public final class IntegralPresenter_MembersInjector implements MembersInjector<IntegralPresenter> {
  private final Provider<AppApiManager> mBaseApiProvider;

  private final Provider<AppApiManager> mApiProvider;

  public IntegralPresenter_MembersInjector(Provider<AppApiManager> mBaseApiProvider,
      Provider<AppApiManager> mApiProvider) {
    this.mBaseApiProvider = mBaseApiProvider;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<IntegralPresenter> create(
      Provider<AppApiManager> mBaseApiProvider, Provider<AppApiManager> mApiProvider) {
    return new IntegralPresenter_MembersInjector(mBaseApiProvider, mApiProvider);
  }

  @Override
  public void injectMembers(IntegralPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mBaseApiProvider.get());
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * Writes only the mApi declared in IntegralPresenter, which hides the inherited field of the
   * same name and is the one acc_point_rule_list uses.
   */
  public static void injectMApi(IntegralPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
