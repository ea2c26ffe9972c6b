/*
 * Binds BleNewSetPresenter as the activity-scoped BasePresenter<BleNewSetView>, so one presenter
 * is shared within the scope.
 */
package com.selleno.aventon.modules.car.set.novel;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BleNewSetModule {

    @Binds
    @ActivityScoped
    abstract BasePresenter<BleNewSetView> presenter(BleNewSetPresenter presenter);
}
