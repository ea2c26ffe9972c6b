/*
 * Tells Dagger to supply SuccessRegisterPresenter wherever a BasePresenter<SuccessRegisterView> is
 * needed, with one instance per activity scope.
 */
package com.selleno.aventon.modules.register.success;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SuccessRegisterModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<SuccessRegisterView> presenter(SuccessRegisterPresenter presenter);
}
