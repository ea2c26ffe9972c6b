/*
 * Builds BleSetPresenter instances. get creates a new presenter on every call and then fills the
 * mApi field inherited from BasePresenter with a fresh AppApiManager from the provider.
 */
package com.selleno.aventon.modules.car.set;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleSetPresenter_Factory implements Factory<BleSetPresenter> {
    private final Provider<AppApiManager> mApiProvider;

    public BleSetPresenter_Factory(Provider<AppApiManager> mApiProvider) {
        this.mApiProvider = mApiProvider;
    }

    @Override
    public BleSetPresenter get() {
        BleSetPresenter instance = newInstance();
        // mApi is a field rather than a constructor argument, so it is set after construction;
        // before this line the presenter has no API client.
        BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
        return instance;
    }

    public static BleSetPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
        return new BleSetPresenter_Factory(mApiProvider);
    }

    public static BleSetPresenter newInstance() {
        return new BleSetPresenter();
    }
}
