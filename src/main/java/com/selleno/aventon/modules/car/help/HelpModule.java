/*
 * Makes HelpPresenter the BasePresenter<HelpView> binding, marked with the activity scope.
 */
package com.selleno.aventon.modules.car.help;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HelpModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<HelpView> presenter(HelpPresenter presenter);
}
