/*
 * Binds SystemNewsPresenter as the BasePresenter for SystemNewsView, with one instance per
 * activity scope.
 */
package com.selleno.aventon.modules.my.news;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SystemNewsModule {

    @Binds
    @ActivityScoped
    abstract BasePresenter<SystemNewsView> presenter(SystemNewsPresenter systemNewsPresenter);
}
