/*
 * Dagger members injector that sets DataActivity's presenter field from a provider. The activity
 * then returns that field from createPresenter.
 */
package com.selleno.aventon.modules.login.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataActivity_MembersInjector implements MembersInjector<DataActivity> {
    private final Provider<DataPresenter> presenterProvider;

    public DataActivity_MembersInjector(Provider<DataPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DataActivity> create(Provider<DataPresenter> presenterProvider) {
        return new DataActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DataActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(DataActivity instance, DataPresenter presenter) {
        // Assigns the package-private field directly, which is why the field cannot be private.
        instance.presenter = presenter;
    }
}
