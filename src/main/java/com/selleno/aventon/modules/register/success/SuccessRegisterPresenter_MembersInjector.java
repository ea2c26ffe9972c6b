/*
 * Injects an already built SuccessRegisterPresenter. BasePresenter's mApi is set first, then the
 * presenter's own mApi, each from its own AppApiManager provider.
 */
package com.selleno.aventon.modules.register.success;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuccessRegisterPresenter_MembersInjector implements MembersInjector<SuccessRegisterPresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> mApiProvider;

  public SuccessRegisterPresenter_MembersInjector(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> mApiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<SuccessRegisterPresenter> create(
      Provider<AppApiManager> baseApiProvider, Provider<AppApiManager> mApiProvider) {
    return new SuccessRegisterPresenter_MembersInjector(baseApiProvider, mApiProvider);
  }

  @Override
  public void injectMembers(SuccessRegisterPresenter instance) {
    // The base field goes first, the same order the factory uses, so both injection paths leave
    // the presenter in the same state.
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(SuccessRegisterPresenter instance, AppApiManager mApi) {
    // Writes the subclass field, which hides BasePresenter's field of the same name. The
    // presenter's own code reads this one.
    instance.mApi = mApi;
  }
}
