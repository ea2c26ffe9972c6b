/*
 * Dagger module that binds ForgetPwdPresenter as the BasePresenter<ForgetPwdView>, held under
 * ActivityScoped.
 */
package com.selleno.aventon.modules.login.forget;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ForgetPwdModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<ForgetPwdView> presenter(ForgetPwdPresenter presenter);

}
