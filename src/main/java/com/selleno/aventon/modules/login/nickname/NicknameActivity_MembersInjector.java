/*
 * Sets NicknameActivity.mPresenter from a provider on each injectMembers call; injectMPresenter is
 * the plain assignment, also usable with a presenter already in hand.
 */
package com.selleno.aventon.modules.login.nickname;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NicknameActivity_MembersInjector implements MembersInjector<NicknameActivity> {
  private final Provider<NicknamePresenter> mPresenterProvider;

  public NicknameActivity_MembersInjector(Provider<NicknamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NicknameActivity> create(
      Provider<NicknamePresenter> mPresenterProvider) {
    return new NicknameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NicknameActivity instance) {
    // The provider is asked at injection time, so its binding decides whether the instance is
    // shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NicknameActivity instance,
      NicknamePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
