/*
 * Fills AboutCarActivity's injected presenter field through Dagger: each injectMembers call takes
 * one presenter from the provider and assigns it directly to the package-visible field.
 */
package com.selleno.aventon.modules.car.about;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutCarActivity_MembersInjector implements MembersInjector<AboutCarActivity> {
    private final Provider<AboutCarPresenter> mPresenterProvider;

    public AboutCarActivity_MembersInjector(Provider<AboutCarPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AboutCarActivity> create(
            Provider<AboutCarPresenter> mPresenterProvider) {
        return new AboutCarActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AboutCarActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Static so the field can be set without an injector instance; the assignment needs mPresenter
     * to be non-private.
     */
    public static void injectMPresenter(AboutCarActivity instance, AboutCarPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
