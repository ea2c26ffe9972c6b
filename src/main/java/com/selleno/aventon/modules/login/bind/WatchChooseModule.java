/*
 * Supplies WatchChoosePresenter wherever Dagger is asked for a BasePresenter<WatchChooseView>,
 * scoped with ActivityScoped.
 */
package com.selleno.aventon.modules.login.bind;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WatchChooseModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<WatchChooseView> presenter(WatchChoosePresenter mPresenter);
}
