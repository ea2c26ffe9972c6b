/*
 * Dagger members injector that sets the package-visible mPresenter field of a RankingActivity from
 * a RankingPresenter provider.
 */
package com.selleno.aventon.modules.record.ranking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankingActivity_MembersInjector implements MembersInjector<RankingActivity> {
  private final Provider<RankingPresenter> mPresenterProvider;

  public RankingActivity_MembersInjector(Provider<RankingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RankingActivity> create(
      Provider<RankingPresenter> mPresenterProvider) {
    return new RankingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RankingActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which is why mPresenter in RankingActivity cannot be private. The
   * static form lets other injectors reuse it.
   */
  public static void injectMPresenter(RankingActivity instance, RankingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
