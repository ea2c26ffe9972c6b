/*
 * Dagger module that binds HaveTrailPresenter as BasePresenter<HaveTrailView>, with one instance
 * per activity scope.
 */
package com.selleno.aventon.modules.record.details;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HaveTrailModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<HaveTrailView> presenter(HaveTrailPresenter presenter);
}
