/*
 * Dagger binding so that any request for BasePresenter<AboutView> gets AboutPresenter, with one
 * instance per ActivityScoped scope.
 */
package com.selleno.aventon.modules.my.about;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AboutModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<AboutView> presenter(AboutPresenter presenter);
}
