/*
 * Builds MyInfoPresenter instances for dependency injection. get creates a presenter with the
 * no-argument constructor, then injects the API manager from the provider into its mApi field.
 * create and newInstance are static entry points to the factory and to the bare construction step.
 */
package com.selleno.aventon.modules.my.info;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyInfoPresenter_Factory implements Factory<MyInfoPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public MyInfoPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public MyInfoPresenter get() {
    MyInfoPresenter instance = newInstance();
    // Injection happens after construction, so mApi is still unset inside the constructor; each
    // get call asks the provider for a new value.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static MyInfoPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new MyInfoPresenter_Factory(mApiProvider);
  }

  public static MyInfoPresenter newInstance() {
    return new MyInfoPresenter();
  }
}
