/*
 * Dagger members injector for a DataPresenter that already exists. It sets the base presenter's
 * API manager and then DataPresenter's own mApi, in the same order the factory uses.
 */
package com.selleno.aventon.modules.login.collection;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataPresenter_MembersInjector implements MembersInjector<DataPresenter> {
    private final Provider<AppApiManager> mApiProvider;

    private final Provider<AppApiManager> dataApiProvider;

    public DataPresenter_MembersInjector(Provider<AppApiManager> mApiProvider,
                                         Provider<AppApiManager> dataApiProvider) {
        this.mApiProvider = mApiProvider;
        this.dataApiProvider = dataApiProvider;
    }

    public static MembersInjector<DataPresenter> create(Provider<AppApiManager> mApiProvider,
                                                        Provider<AppApiManager> dataApiProvider) {
        return new DataPresenter_MembersInjector(mApiProvider, dataApiProvider);
    }

    @Override
    public void injectMembers(DataPresenter instance) {
        BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
        // Each provider is called separately, so the two fields hold the same object only if the
        // provider's scope returns one instance.
        injectMApi(instance, dataApiProvider.get());
    }

    /**
     * Static, so the factory can reuse it; it writes the package-private subclass field directly.
     */
    public static void injectMApi(DataPresenter instance, AppApiManager mApi) {
        instance.mApi = mApi;
    }
}
