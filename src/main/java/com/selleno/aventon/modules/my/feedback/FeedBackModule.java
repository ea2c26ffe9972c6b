/*
 * Dagger module that declares the FeedBackView presenter binding. It is abstract with only a Binds
 * method, so it holds no state and is never instantiated.
 */
package com.selleno.aventon.modules.my.feedback;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FeedBackModule {

    /**
     * Supplies FeedBackPresenter wherever BasePresenter<FeedBackView> is requested, under
     * ActivityScoped.
     */
    @Binds
    @ActivityScoped
    abstract BasePresenter<FeedBackView> presenter(FeedBackPresenter feedBackPresenter);
}
