/*
 * Factory that wraps ApplicationModule.apiManager(). Its get() keeps no instance of its own and
 * calls the provider again on each call, failing fast if the result is null.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "PMD.UnusedPrivateField",
    "deprecation"
})
public final class ApplicationModule_ApiManagerFactory implements Factory<AppApiManager> {
  @Override
  public AppApiManager get() {
    return apiManager();
  }

  public static ApplicationModule_ApiManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppApiManager apiManager() {
    // checkNotNull throws a NullPointerException with this message when the provider returns null.
    return Preconditions.checkNotNull(ApplicationModule.apiManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // The holder idiom creates the single stateless factory on the first create() call.
  private static final class InstanceHolder {
    private static final ApplicationModule_ApiManagerFactory INSTANCE = new ApplicationModule_ApiManagerFactory();
  }
}
