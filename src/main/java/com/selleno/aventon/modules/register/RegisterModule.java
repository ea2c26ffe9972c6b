/*
 * Binds RegisterPresenter as the BasePresenter within activity scope, so one instance serves each
 * scoped component.
 */
package com.selleno.aventon.modules.register;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RegisterModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter presenter(RegisterPresenter presenter);

}
