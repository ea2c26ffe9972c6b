/*
 * Injects only the API manager field that AboutCarPresenter inherits from BasePresenter, asking
 * the provider once per injectMembers call.
 */
package com.selleno.aventon.modules.car.about;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutCarPresenter_MembersInjector implements MembersInjector<AboutCarPresenter> {
    private final Provider<AppApiManager> mApiProvider;

    public AboutCarPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
        this.mApiProvider = mApiProvider;
    }

    public static MembersInjector<AboutCarPresenter> create(
            Provider<AppApiManager> mApiProvider) {
        return new AboutCarPresenter_MembersInjector(mApiProvider);
    }

    @Override
    public void injectMembers(AboutCarPresenter instance) {
        BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    }
}
