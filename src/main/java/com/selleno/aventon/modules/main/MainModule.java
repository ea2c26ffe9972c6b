/*
 * Binds MainPresenter as the BasePresenter<MainView> that Dagger supplies, scoped to the activity.
 */
package com.selleno.aventon.modules.main;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<MainView> presenter(MainPresenter presenter);
}
