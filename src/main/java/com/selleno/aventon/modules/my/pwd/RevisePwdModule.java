package com.selleno.aventon.modules.my.pwd;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RevisePwdModule {

    /**
     * Exposes RevisePwdPresenter as the base presenter type, one per activity scope.
     */
    @ActivityScoped
    @Binds
    abstract BasePresenter<RevisePwdView> presenter(RevisePwdPresenter presenter);

}
