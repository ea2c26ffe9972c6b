/*
 * Dagger module that binds BasePresenter<FeedBackDetailsView> to FeedBackDetailsPresenter, with
 * one shared instance per ActivityScoped scope; it is abstract and holds no state.
 */
package com.selleno.aventon.modules.my.feedback.details;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FeedBackDetailsModule {

    @Binds
    @ActivityScoped
    abstract BasePresenter<FeedBackDetailsView> presenter(FeedBackDetailsPresenter feedBackDetailsPresenter);
}
