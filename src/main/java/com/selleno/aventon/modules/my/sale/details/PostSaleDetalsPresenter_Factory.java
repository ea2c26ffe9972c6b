/*
 * Builds presenters for Dagger. Each get creates a new instance through the no-argument
 * constructor and then sets its api field from the held provider, so construction and field
 * injection happen together here.
 */
package com.selleno.aventon.modules.my.sale.details;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSaleDetalsPresenter_Factory implements Factory<PostSaleDetalsPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public PostSaleDetalsPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public PostSaleDetalsPresenter get() {
    PostSaleDetalsPresenter instance = newInstance();
    // The field is set after construction because the presenter's constructor takes no arguments.
    BasePresenter_MembersInjector.<PostSaleDetalsView>injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static PostSaleDetalsPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new PostSaleDetalsPresenter_Factory(mApiProvider);
  }

  public static PostSaleDetalsPresenter newInstance() {
    return new PostSaleDetalsPresenter();
  }
}
