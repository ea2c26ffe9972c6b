/*
 * Dagger member injector for LoginActivity. It holds one provider per @Inject field, and
 * injectMembers pulls a value from each provider and writes it straight into the package-private
 * fields presenter and localFileUtils. The static inject methods do the same field writes without
 * needing an instance of this class.
 */
package com.selleno.aventon.modules.login;

import com.selleno.aventon.base.common.utils.LocalFileUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<LocalFileUtils> localFileUtilsProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider,
      Provider<LocalFileUtils> localFileUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.localFileUtilsProvider = localFileUtilsProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider,
      Provider<LocalFileUtils> localFileUtilsProvider) {
    return new LoginActivity_MembersInjector(presenterProvider, localFileUtilsProvider);
  }

  /**
   * Each call asks the providers again, so whether instances are shared depends on how those
   * providers are scoped. The presenter is set before localFileUtils.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectLocalFileUtils(instance, localFileUtilsProvider.get());
  }

  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLocalFileUtils(LoginActivity instance, LocalFileUtils localFileUtils) {
    instance.localFileUtils = localFileUtils;
  }
}
