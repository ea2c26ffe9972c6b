/*
 * Dagger module that supplies RecordPresenter wherever a BasePresenter for RecordView is injected.
 */
package com.selleno.aventon.modules.record;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RecordModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<RecordView> presenter(RecordPresenter imp);
}
