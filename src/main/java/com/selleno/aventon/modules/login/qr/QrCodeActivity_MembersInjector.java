/*
 * Sets QrCodeActivity.mPresenter from a provider through Dagger's MembersInjector. The field is
 * written directly, which is why mPresenter is package-visible rather than private.
 */
package com.selleno.aventon.modules.login.qr;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class QrCodeActivity_MembersInjector implements MembersInjector<QrCodeActivity> {
  private final Provider<QrCodePresenter> mPresenterProvider;

  public QrCodeActivity_MembersInjector(Provider<QrCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QrCodeActivity> create(
      Provider<QrCodePresenter> mPresenterProvider) {
    return new QrCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QrCodeActivity instance) {
    // Fetches a presenter from the provider on every call and assigns it, replacing any earlier
    // value.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(QrCodeActivity instance, QrCodePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
