/*
 * Dagger module that supplies CarPresenter wherever a BasePresenter<CarView> is requested, with
 * one instance per activity scope.
 */
package com.selleno.aventon.modules.car;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CarModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<CarView> presenter(CarPresenter presenter);
}
