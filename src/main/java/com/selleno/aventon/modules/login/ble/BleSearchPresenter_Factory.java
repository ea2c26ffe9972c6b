/*
 * Dagger factory that creates each BleSearchPresenter with its no-argument constructor, then fills
 * the base presenter's API manager from the provider. Each get() call returns a new,
 * already-injected instance.
 */
package com.selleno.aventon.modules.login.ble;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleSearchPresenter_Factory implements Factory<BleSearchPresenter> {
    private final Provider<AppApiManager> mApiProvider;

    public BleSearchPresenter_Factory(Provider<AppApiManager> mApiProvider) {
        this.mApiProvider = mApiProvider;
    }

    @Override
    public BleSearchPresenter get() {
        BleSearchPresenter instance = newInstance();
        // The API manager is set only after construction, so the constructor cannot use it.
        BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
        return instance;
    }

    /**
     * Wraps a provider so the generated component can keep and reuse one factory.
     */
    public static BleSearchPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
        return new BleSearchPresenter_Factory(mApiProvider);
    }

    public static BleSearchPresenter newInstance() {
        return new BleSearchPresenter();
    }
}
