/*
 * Dagger module that binds MyInfoPresenter as the BasePresenter implementation, one instance per
 * activity scope.
 */
package com.selleno.aventon.modules.my.info;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

/**
 * @Describe 我的信息模块
 */

@Module
public abstract class MyInfoModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter presenter(MyInfoPresenter presenter);
}
