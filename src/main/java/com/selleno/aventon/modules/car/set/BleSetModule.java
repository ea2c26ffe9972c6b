/*
 * Dagger module that supplies BleSetPresenter wherever a BasePresenter<BleSetView> is requested,
 * with one instance per activity scope.
 */
package com.selleno.aventon.modules.car.set;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;

@dagger.Module
public abstract class BleSetModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<BleSetView> presenter(BleSetPresenter blePresenter);
}
