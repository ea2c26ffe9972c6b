/*
 * Fills MessageActivity's mPresenter field from a Provider. injectMembers asks the provider for a
 * presenter on each call and passes it to injectMPresenter, which writes the field directly.
 * create is a static factory equal to the constructor.
 */
package com.selleno.aventon.modules.my.msg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public MessageActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageActivity> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new MessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MessageActivity instance, MessagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
