/*
 * Creates PostSaleMapPresenter instances for dependency injection. get builds a new presenter with
 * the no-argument constructor and then sets its inherited API field from the provider. Each get
 * call yields a fresh presenter, and any sharing comes from the scoped binding in the module.
 */
package com.selleno.aventon.modules.my.sale.map;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSaleMapPresenter_Factory implements Factory<PostSaleMapPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public PostSaleMapPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public PostSaleMapPresenter get() {
    PostSaleMapPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static PostSaleMapPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new PostSaleMapPresenter_Factory(mApiProvider);
  }

  public static PostSaleMapPresenter newInstance() {
    return new PostSaleMapPresenter();
  }
}
