/*
 * Fills the mApi field of an existing PostSalePresenter. Each injectMembers call takes a value
 * from the API provider and hands the assignment to BasePresenter_MembersInjector.
 */
package com.selleno.aventon.modules.my.sale;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostSalePresenter_MembersInjector implements MembersInjector<PostSalePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public PostSalePresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<PostSalePresenter> create(Provider<AppApiManager> mApiProvider) {
    return new PostSalePresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(PostSalePresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
