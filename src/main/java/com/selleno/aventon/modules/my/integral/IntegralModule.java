package com.selleno.aventon.modules.my.integral;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

/**
 * 积分Module
 */
@Module
public abstract class IntegralModule {

    /**
     * Serves this presenter as BasePresenter<IntegralView>, one instance per activity scope.
     */
    @Binds
    @ActivityScoped
    abstract BasePresenter<IntegralView> presenter(IntegralPresenter integralPresenter);
}
