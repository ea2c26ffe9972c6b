/*
 * Dagger factory that builds each DataPresenter and fills two API manager fields from separate
 * providers: the base presenter's field and DataPresenter's own mApi field.
 */
package com.selleno.aventon.modules.login.collection;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataPresenter_Factory implements Factory<DataPresenter> {
    private final Provider<AppApiManager> mApiProvider;

    private final Provider<AppApiManager> dataApiProvider;

    public DataPresenter_Factory(Provider<AppApiManager> mApiProvider,
                                 Provider<AppApiManager> dataApiProvider) {
        this.mApiProvider = mApiProvider;
        this.dataApiProvider = dataApiProvider;
    }

    @Override
    public DataPresenter get() {
        // The constructor runs before any field is set, so it already registers the BLE listener
        // without an API manager.
        DataPresenter instance = newInstance();
        BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
        // DataPresenter declares its own mApi, so it needs its own injection; the base call alone
        // leaves it null.
        DataPresenter_MembersInjector.injectMApi(instance, dataApiProvider.get());
        return instance;
    }

    public static DataPresenter_Factory create(Provider<AppApiManager> mApiProvider,
                                               Provider<AppApiManager> dataApiProvider) {
        return new DataPresenter_Factory(mApiProvider, dataApiProvider);
    }

    public static DataPresenter newInstance() {
        return new DataPresenter();
    }
}
