/*
 * Injects fields into a BleSearchPresenter that already exists. Only the base presenter's API
 * manager is filled, using the same helper the factory calls.
 */
package com.selleno.aventon.modules.login.ble;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleSearchPresenter_MembersInjector implements MembersInjector<BleSearchPresenter> {
    private final Provider<AppApiManager> mApiProvider;

    public BleSearchPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
        this.mApiProvider = mApiProvider;
    }

    public static MembersInjector<BleSearchPresenter> create(Provider<AppApiManager> mApiProvider) {
        return new BleSearchPresenter_MembersInjector(mApiProvider);
    }

    @Override
    public void injectMembers(BleSearchPresenter instance) {
        // A fresh value is taken from the provider on each call, so the provider's scope decides
        // sharing.
        BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    }
}
