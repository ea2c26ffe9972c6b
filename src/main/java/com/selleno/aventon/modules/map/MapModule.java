/*
 * Binds MapAllPresenter as the presenter for MapAllView; one instance is shared within each
 * activity scope.
 */
package com.selleno.aventon.modules.map;

import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MapModule {
    @ActivityScoped
    @Binds
    abstract MapAllPresenter<MapAllView> presenter(MapAllPresenter presenter);
}
