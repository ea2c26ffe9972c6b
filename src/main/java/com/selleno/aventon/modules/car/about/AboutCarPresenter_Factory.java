/*
 * Builds AboutCarPresenter for Dagger: get constructs it with the no-argument constructor, then
 * injects the API manager into the mApi field inherited from BasePresenter.
 */
package com.selleno.aventon.modules.car.about;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutCarPresenter_Factory implements Factory<AboutCarPresenter> {
    private final Provider<AppApiManager> mApiProvider;

    public AboutCarPresenter_Factory(Provider<AppApiManager> mApiProvider) {
        this.mApiProvider = mApiProvider;
    }

    @Override
    public AboutCarPresenter get() {
        AboutCarPresenter instance = newInstance();
        BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
        return instance;
    }

    public static AboutCarPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
        return new AboutCarPresenter_Factory(mApiProvider);
    }

    /**
     * Creates the presenter without injecting mApi, which sys_version needs before it can query
     * the server.
     */
    public static AboutCarPresenter newInstance() {
        return new AboutCarPresenter();
    }
}
