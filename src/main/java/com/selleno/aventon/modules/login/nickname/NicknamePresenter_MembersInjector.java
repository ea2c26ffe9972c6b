/*
 * Fills an existing NicknamePresenter in two steps: the base-class mApi through
 * BasePresenter_MembersInjector and the subclass's own mApi through the static injectMApi here.
 */
package com.selleno.aventon.modules.login.nickname;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NicknamePresenter_MembersInjector implements MembersInjector<NicknamePresenter> {
  private final Provider<AppApiManager> mBaseApiProvider;

  private final Provider<AppApiManager> mApiProvider;

  public NicknamePresenter_MembersInjector(Provider<AppApiManager> mBaseApiProvider,
      Provider<AppApiManager> mApiProvider) {
    this.mBaseApiProvider = mBaseApiProvider;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<NicknamePresenter> create(
      Provider<AppApiManager> mBaseApiProvider, Provider<AppApiManager> mApiProvider) {
    return new NicknamePresenter_MembersInjector(mBaseApiProvider, mApiProvider);
  }

  @Override
  public void injectMembers(NicknamePresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mBaseApiProvider.get());
    // The unqualified call resolves to this class's injectMApi, which writes
    // NicknamePresenter.mApi, not the base field.
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(NicknamePresenter instance, AppApiManager mApi) {
    // Writes the package-visible field directly, so this class has to share the presenter's
    // package.
    instance.mApi = mApi;
  }
}
