/*
 * Supplies BleSearchPresenter wherever Dagger is asked for a BasePresenter<BleSearchView>, scoped
 * with ActivityScoped.
 */
package com.selleno.aventon.modules.login.ble;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BleSearchModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<BleSearchView> presenter(BleSearchPresenter mPresenter);

}
