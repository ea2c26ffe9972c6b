/*
 * Builds SuccessRegisterPresenter for Dagger. It calls the no-argument constructor, then sets the
 * api field declared in BasePresenter, then the one declared in the presenter, each from its own
 * provider. The two fields are separate, so both need a value. Whether they receive the same
 * AppApiManager depends on the providers.
 */
package com.selleno.aventon.modules.register.success;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuccessRegisterPresenter_Factory implements Factory<SuccessRegisterPresenter> {
    private final Provider<AppApiManager> baseApiProvider;

    private final Provider<AppApiManager> mApiProvider;

    public SuccessRegisterPresenter_Factory(Provider<AppApiManager> baseApiProvider,
            Provider<AppApiManager> mApiProvider) {
        this.baseApiProvider = baseApiProvider;
        this.mApiProvider = mApiProvider;
    }

    @Override
    public SuccessRegisterPresenter get() {
        // Field injection comes after construction, so the constructor cannot use either api
        // field.
        SuccessRegisterPresenter instance = newInstance();
        BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
        SuccessRegisterPresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
        return instance;
    }

    public static SuccessRegisterPresenter_Factory create(Provider<AppApiManager> baseApiProvider,
            Provider<AppApiManager> mApiProvider) {
        return new SuccessRegisterPresenter_Factory(baseApiProvider, mApiProvider);
    }

    /**
     * Builds the bare object with no injection; callers must fill both api fields themselves.
     */
    public static SuccessRegisterPresenter newInstance() {
        return new SuccessRegisterPresenter();
    }
}
