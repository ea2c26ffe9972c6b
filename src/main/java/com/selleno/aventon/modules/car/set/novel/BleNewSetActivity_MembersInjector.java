/*
 * Sets BleNewSetActivity's mPresenter field. injectMembers takes a presenter from the provider on
 * each call. The static injectMPresenter assigns a presenter the caller already holds, writing the
 * field directly with no checks.
 */
package com.selleno.aventon.modules.car.set.novel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BleNewSetActivity_MembersInjector implements MembersInjector<BleNewSetActivity> {
    private final Provider<BleNewSetPresenter> mPresenterProvider;

    public BleNewSetActivity_MembersInjector(Provider<BleNewSetPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BleNewSetActivity> create(Provider<BleNewSetPresenter> mPresenterProvider) {
        return new BleNewSetActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BleNewSetActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(BleNewSetActivity instance,
            BleNewSetPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
