/*
 * Builds QrCodePresenter instances through Dagger's Factory. get() creates a new presenter with
 * the no-argument constructor and then fills its inherited mApi from the provider, so each call
 * returns a fresh presenter with mApi already set.
 */
package com.selleno.aventon.modules.login.qr;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrCodePresenter_Factory implements Factory<QrCodePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public QrCodePresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public QrCodePresenter get() {
    QrCodePresenter instance = newInstance();
    // The constructor takes nothing, so mApi is set after construction. The presenter's request
    // methods read mApi, so this step must come before they run.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static QrCodePresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new QrCodePresenter_Factory(mApiProvider);
  }

  public static QrCodePresenter newInstance() {
    return new QrCodePresenter();
  }
}
