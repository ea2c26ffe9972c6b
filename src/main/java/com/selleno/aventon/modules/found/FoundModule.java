/*
 * Binds FoundPresenter as the BasePresenter<FoundView> that FoundFragment's base class receives,
 * with ActivityScoped limiting it to one instance per scoped component.
 */
package com.selleno.aventon.modules.found;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FoundModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<FoundView> presenter(FoundPresenter presenter);
}
