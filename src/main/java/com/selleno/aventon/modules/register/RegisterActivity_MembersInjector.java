/*
 * Sets the presenter and LocalFileUtils fields on an existing RegisterActivity. injectMembers asks
 * each provider once per call and writes the results through the two static helpers, presenter
 * first. The helpers assign the package-private fields directly, which works only from within this
 * package.
 */
package com.selleno.aventon.modules.register;

import com.selleno.aventon.base.common.utils.LocalFileUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> mPresenterProvider;

  private final Provider<LocalFileUtils> localFileUtilsProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterPresenter> mPresenterProvider,
      Provider<LocalFileUtils> localFileUtilsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.localFileUtilsProvider = localFileUtilsProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterPresenter> mPresenterProvider,
      Provider<LocalFileUtils> localFileUtilsProvider) {
    return new RegisterActivity_MembersInjector(mPresenterProvider, localFileUtilsProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // The stored values are exactly what the providers return, with no checks here.
    injectMPresenter(instance, mPresenterProvider.get());
    injectLocalFileUtils(instance, localFileUtilsProvider.get());
  }

  public static void injectMPresenter(RegisterActivity instance, RegisterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectLocalFileUtils(RegisterActivity instance,
      LocalFileUtils localFileUtils) {
    instance.localFileUtils = localFileUtils;
  }
}
