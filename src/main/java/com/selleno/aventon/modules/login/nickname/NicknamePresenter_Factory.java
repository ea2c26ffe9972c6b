/*
 * Builds a new NicknamePresenter on each get() and fills two fields from two providers: the mApi
 * inherited from BasePresenter and the mApi declared by NicknamePresenter. Both supply
 * AppApiManager; whether they give the same object depends on their bindings.
 */
package com.selleno.aventon.modules.login.nickname;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NicknamePresenter_Factory implements Factory<NicknamePresenter> {
  private final Provider<AppApiManager> mBaseApiProvider;

  private final Provider<AppApiManager> mApiProvider;

  public NicknamePresenter_Factory(Provider<AppApiManager> mBaseApiProvider,
      Provider<AppApiManager> mApiProvider) {
    this.mBaseApiProvider = mBaseApiProvider;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public NicknamePresenter get() {
    NicknamePresenter instance = newInstance();
    // The two calls write different fields, base first, then subclass, so their order does not
    // change the result.
    BasePresenter_MembersInjector.injectMApi(instance, mBaseApiProvider.get());
    NicknamePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static NicknamePresenter_Factory create(
      Provider<AppApiManager> mBaseApiProvider, Provider<AppApiManager> mApiProvider) {
    return new NicknamePresenter_Factory(mBaseApiProvider, mApiProvider);
  }

  public static NicknamePresenter newInstance() {
    return new NicknamePresenter();
  }
}
