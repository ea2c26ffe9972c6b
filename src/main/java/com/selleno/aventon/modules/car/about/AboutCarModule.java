/*
 * Tells Dagger to supply AboutCarPresenter wherever a BasePresenter<AboutCarView> is needed, with
 * one instance per activity scope.
 */
package com.selleno.aventon.modules.car.about;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AboutCarModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<AboutCarView> presenter(AboutCarPresenter mPresenter);
}
