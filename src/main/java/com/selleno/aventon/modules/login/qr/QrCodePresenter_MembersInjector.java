/*
 * Fills the inherited mApi field of an existing QrCodePresenter from a provider through Dagger's
 * MembersInjector. This is the same assignment QrCodePresenter_Factory.get performs after
 * construction.
 */
package com.selleno.aventon.modules.login.qr;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class QrCodePresenter_MembersInjector implements MembersInjector<QrCodePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public QrCodePresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<QrCodePresenter> create(Provider<AppApiManager> mApiProvider) {
    return new QrCodePresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(QrCodePresenter instance) {
    // Takes a fresh AppApiManager from the provider on each call.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
