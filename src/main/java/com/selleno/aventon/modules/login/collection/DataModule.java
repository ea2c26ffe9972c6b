/*
 * Dagger module that binds DataPresenter as the activity-scoped BasePresenter<DataView>, so one
 * instance is shared within that scope.
 */
package com.selleno.aventon.modules.login.collection;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DataModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<DataView> presenter(DataPresenter presenter);
}
