/*
 * Injects the base-class field mApi into a PromptPresenter built elsewhere. Because the field is
 * declared in BasePresenter, the work is handed to BasePresenter_MembersInjector.
 */
package com.selleno.aventon.modules.car.prompt;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mApi on an existing PromptPresenter. Each call takes a new value from the provider.
 */
public final class PromptPresenter_MembersInjector implements MembersInjector<PromptPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public PromptPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<PromptPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new PromptPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(PromptPresenter instance) {
    // PromptPresenter declares no injected fields of its own, so only the base field is set.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
