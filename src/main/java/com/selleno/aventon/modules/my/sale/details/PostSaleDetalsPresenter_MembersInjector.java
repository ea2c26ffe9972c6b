/*
 * Sets the api field on a presenter that already exists. It uses the same base-class injection
 * step as the factory but does not create the instance, and it asks the provider once per
 * injectMembers call.
 */
package com.selleno.aventon.modules.my.sale.details;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostSaleDetalsPresenter_MembersInjector implements MembersInjector<PostSaleDetalsPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public PostSaleDetalsPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<PostSaleDetalsPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new PostSaleDetalsPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(PostSaleDetalsPresenter instance) {
    BasePresenter_MembersInjector.<PostSaleDetalsView>injectMApi(instance, mApiProvider.get());
  }
}
