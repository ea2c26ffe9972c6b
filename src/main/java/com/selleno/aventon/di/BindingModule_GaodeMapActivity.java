/*
 * Registers GaodeMapActivity for injection by declaring a MapModule subcomponent and binding its
 * factory into the map that dagger-android searches by the class of the object being injected.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.map.GaodeMapActivity;
import com.selleno.aventon.modules.map.MapModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 地图模块
 */
@dagger.Module(subcomponents = BindingModule_GaodeMapActivity.GaodeMapActivitySubcomponent.class)
public abstract class BindingModule_GaodeMapActivity {
    private BindingModule_GaodeMapActivity() {}

    @Binds
    @IntoMap
    @ClassKey(GaodeMapActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GaodeMapActivitySubcomponent.Factory builder);

    /**
     * MapModule is shared with GoogleMapActivity's subcomponent, but scoped objects are never
     * shared between the two, because each injection builds its own subcomponent.
     */
    @ActivityScoped
    @Subcomponent(modules = MapModule.class)
    public interface GaodeMapActivitySubcomponent extends AndroidInjector<GaodeMapActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GaodeMapActivity> {
        }
    }
}
