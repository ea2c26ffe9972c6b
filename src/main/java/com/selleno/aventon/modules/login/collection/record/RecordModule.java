/*
 * Tells Dagger that a request for BasePresenter<RecordView> is met by RecordPresenter, with one
 * instance per activity scope.
 */
package com.selleno.aventon.modules.login.collection.record;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RecordModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<RecordView> presenter(RecordPresenter presenter);

}
