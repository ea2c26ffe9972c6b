package com.selleno.aventon.modules.car.prompt;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter on PromptActivity from its provider. The field must not be private for this
 * direct assignment to compile.
 */
public final class PromptActivity_MembersInjector implements MembersInjector<PromptActivity> {
  private final Provider<PromptPresenter> mPresenterProvider;

  public PromptActivity_MembersInjector(Provider<PromptPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PromptActivity> create(
      Provider<PromptPresenter> mPresenterProvider) {
    return new PromptActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PromptActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PromptActivity instance, PromptPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
