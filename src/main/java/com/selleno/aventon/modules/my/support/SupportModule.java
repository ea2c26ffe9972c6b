/*
 * Binds SupportPresenter as the BasePresenter<SupportView> in the graph, with one instance per
 * activity scope.
 */
package com.selleno.aventon.modules.my.support;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SupportModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<SupportView> presenter(SupportPresenter presenter);
}
