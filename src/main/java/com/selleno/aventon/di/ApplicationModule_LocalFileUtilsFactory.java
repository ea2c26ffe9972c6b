/*
 * Factory that wraps ApplicationModule.localFileUtils(). Its get() stores nothing, so each call
 * reaches the provider again, and a null result is rejected at once.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.utils.LocalFileUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "PMD.UnusedPrivateField",
    "deprecation"
})
public final class ApplicationModule_LocalFileUtilsFactory implements Factory<LocalFileUtils> {
  @Override
  public LocalFileUtils get() {
    return localFileUtils();
  }

  public static ApplicationModule_LocalFileUtilsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalFileUtils localFileUtils() {
    return Preconditions.checkNotNull(ApplicationModule.localFileUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // The holder class is initialized only when create() first touches it, so one factory is made
  // lazily and shared by every caller.
  private static final class InstanceHolder {
    private static final ApplicationModule_LocalFileUtilsFactory INSTANCE = new ApplicationModule_LocalFileUtilsFactory();
  }
}
