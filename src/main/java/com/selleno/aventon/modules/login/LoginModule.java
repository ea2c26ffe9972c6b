/*
 * Dagger module that binds BasePresenter<LoginView> to LoginPresenter in the activity scope, so a
 * request for the base type gets the login presenter.
 */
package com.selleno.aventon.modules.login;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<LoginView> presenter(LoginPresenter presenter);

}
