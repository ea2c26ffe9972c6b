/*
 * Lets the presenter be requested by its base type: the abstract binding maps
 * BasePresenter<PromptView> to PromptPresenter, which its @Inject constructor builds.
 */
package com.selleno.aventon.modules.car.prompt;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PromptModule {

    /**
     * Supplies PromptPresenter wherever BasePresenter<PromptView> is requested, under
     * ActivityScoped.
     */
    @Binds
    @ActivityScoped
    abstract BasePresenter<PromptView> presenter(PromptPresenter promptPresenter);
}
