/*
 * Sets mApi on a MapAllPresenter for Dagger. It holds two AppApiManager providers. injectMembers
 * passes the first to BasePresenter_MembersInjector.injectMApi. It then writes the second to this
 * class's mApi field, so that field ends up holding the second provider's value.
 */
package com.selleno.aventon.modules.map;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapAllPresenter_MembersInjector<VIEW extends MapAllView> implements MembersInjector<MapAllPresenter<VIEW>> {
    private final Provider<AppApiManager> mApiProvider;
    private final Provider<AppApiManager> mApiProvider2;

    public MapAllPresenter_MembersInjector(Provider<AppApiManager> mApiProvider, Provider<AppApiManager> mApiProvider2) {
        this.mApiProvider = mApiProvider;
        this.mApiProvider2 = mApiProvider2;
    }

    public static <VIEW extends MapAllView> MembersInjector<MapAllPresenter<VIEW>> create(Provider<AppApiManager> mApiProvider, Provider<AppApiManager> mApiProvider2) {
        return new MapAllPresenter_MembersInjector<>(mApiProvider, mApiProvider2);
    }

    @Override
    public void injectMembers(MapAllPresenter<VIEW> instance) {
        BasePresenter_MembersInjector.injectMApi(instance, this.mApiProvider.get());
        injectMApi(instance, this.mApiProvider2.get());
    }

    /**
     * Assigns the package-private field directly, which is why this injector sits in the same
     * package as the presenter.
     */
    public static <VIEW extends MapAllView> void injectMApi(MapAllPresenter<VIEW> instance, AppApiManager mApi) {
        instance.mApi = mApi;
    }
}
