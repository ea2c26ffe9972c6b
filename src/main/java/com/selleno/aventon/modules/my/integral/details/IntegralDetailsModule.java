/*
 * Tells Dagger to supply IntegralDetailsPresenter wherever a BasePresenter<IntegralDetailsView> is
 * needed, with one instance per activity scope.
 */
package com.selleno.aventon.modules.my.integral.details;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

/**
 * 积分明细Module
 */
@Module
public abstract class IntegralDetailsModule {

    @Binds
    @ActivityScoped
    abstract BasePresenter<IntegralDetailsView> presenter(IntegralDetailsPresenter integralDetailsPresenter);
}
