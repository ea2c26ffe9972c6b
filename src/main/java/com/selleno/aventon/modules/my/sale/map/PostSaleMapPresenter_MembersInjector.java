/*
 * Sets the inherited API manager field of an existing PostSaleMapPresenter from a provider, the
 * same step the factory performs after construction.
 */
package com.selleno.aventon.modules.my.sale.map;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostSaleMapPresenter_MembersInjector implements MembersInjector<PostSaleMapPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public PostSaleMapPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<PostSaleMapPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new PostSaleMapPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(PostSaleMapPresenter instance) {
    // Reads the provider on each call.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
