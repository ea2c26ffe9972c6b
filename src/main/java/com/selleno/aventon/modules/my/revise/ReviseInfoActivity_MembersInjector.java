/*
 * Assigns ReviseInfoActivity's two @Inject fields with Dagger. It holds one Provider per field.
 * injectMembers calls each provider's get() and writes the value through a static helper. Those
 * helpers assign the fields directly, which works because neither field is private.
 */
package com.selleno.aventon.modules.my.revise;

import com.selleno.aventon.base.common.utils.LocalFileUtils;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviseInfoActivity_MembersInjector implements MembersInjector<ReviseInfoActivity> {
  private final Provider<LocalFileUtils> localFileUtilsProvider;

  private final Provider<AppApiManager> mApiProvider;

  public ReviseInfoActivity_MembersInjector(Provider<LocalFileUtils> localFileUtilsProvider,
      Provider<AppApiManager> mApiProvider) {
    this.localFileUtilsProvider = localFileUtilsProvider;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<ReviseInfoActivity> create(
      Provider<LocalFileUtils> localFileUtilsProvider, Provider<AppApiManager> mApiProvider) {
    return new ReviseInfoActivity_MembersInjector(localFileUtilsProvider, mApiProvider);
  }

  @Override
  public void injectMembers(ReviseInfoActivity instance) {
    // Fills localFileUtils first, then mApi; both must be set before processLogic builds
    // CityDialog and before any request goes through mApi.
    injectLocalFileUtils(instance, localFileUtilsProvider.get());
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectLocalFileUtils(
      ReviseInfoActivity instance, LocalFileUtils localFileUtils) {
    instance.localFileUtils = localFileUtils;
  }

  public static void injectMApi(ReviseInfoActivity instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
