/*
 * Has Dagger supply FoundDetailsPresenter wherever a BasePresenter<FoundDetailsView> is requested,
 * with one instance per activity scope.
 */
package com.selleno.aventon.modules.found.details;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FoundDetailsModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<FoundDetailsView> presenter(FoundDetailsPresenter search);
}
