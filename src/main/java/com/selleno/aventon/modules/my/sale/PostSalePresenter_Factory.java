/*
 * Builds presenters for injection. get() constructs a new PostSalePresenter with its no-argument
 * constructor and then sets mApi from the API provider, so each call returns a separate instance
 * with its API manager already set. create wraps a provider in a factory.
 */
package com.selleno.aventon.modules.my.sale;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSalePresenter_Factory implements Factory<PostSalePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public PostSalePresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public PostSalePresenter get() {
    PostSalePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static PostSalePresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new PostSalePresenter_Factory(mApiProvider);
  }

  public static PostSalePresenter newInstance() {
    return new PostSalePresenter();
  }
}
