/*
 * Fills the inherited mApi field of an existing BleSetPresenter. It delegates to
 * BasePresenter_MembersInjector and asks the provider for a value on every injectMembers call.
 */
package com.selleno.aventon.modules.car.set;

import com.selleno.aventon.base.common.BasePresenter_MembersInjector;
import com.selleno.aventon.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BleSetPresenter_MembersInjector implements MembersInjector<BleSetPresenter> {
    private final Provider<AppApiManager> mApiProvider;

    public BleSetPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
        this.mApiProvider = mApiProvider;
    }

    public static MembersInjector<BleSetPresenter> create(Provider<AppApiManager> mApiProvider) {
        return new BleSetPresenter_MembersInjector(mApiProvider);
    }

    @Override
    public void injectMembers(BleSetPresenter instance) {
        BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    }
}
