/*
 * Binds ChartPresenter as the activity-scoped BasePresenter, so one presenter instance serves the
 * whole activity scope.
 */
package com.selleno.aventon.modules.record.chart;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChartModule {
    @Binds
    @ActivityScoped
    abstract BasePresenter presenter(ChartPresenter presenter);
}
