/*
 * Fills in the mApi field of a MyInfoPresenter that already exists. Each injectMembers call takes
 * a value from the provider and hands the assignment to the base presenter's injector.
 */
package com.selleno.aventon.modules.my.info;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyInfoPresenter_MembersInjector implements MembersInjector<MyInfoPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public MyInfoPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<MyInfoPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new MyInfoPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(MyInfoPresenter instance) {
    // Only mApi is injected, since the presenter declares no injected fields of its own.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
