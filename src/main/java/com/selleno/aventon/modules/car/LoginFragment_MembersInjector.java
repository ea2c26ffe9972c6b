/*
 * Assigns LoginFragment's two @Inject fields, the AppApiManager and the CarPresenter, taking a
 * value from each provider on every injectMembers call. The static inject methods each set a
 * single field and can be used on their own. Injection must finish before the fragment's user()
 * runs, because that method uses both fields.
 */
package com.selleno.aventon.modules.car;

import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<CarPresenter> mPresenterProvider;

  public LoginFragment_MembersInjector(Provider<AppApiManager> mApiProvider,
      Provider<CarPresenter> mPresenterProvider) {
    this.mApiProvider = mApiProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<AppApiManager> mApiProvider,
      Provider<CarPresenter> mPresenterProvider) {
    return new LoginFragment_MembersInjector(mApiProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectMApi(instance, mApiProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMApi(LoginFragment instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }

  public static void injectMPresenter(LoginFragment instance, CarPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
