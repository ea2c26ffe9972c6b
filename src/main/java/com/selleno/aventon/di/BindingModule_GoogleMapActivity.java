/*
 * Registers GoogleMapActivity with dagger-android by declaring a MapModule subcomponent and
 * binding its factory under the GoogleMapActivity class key.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.map.GoogleMapActivity;
import com.selleno.aventon.modules.map.MapModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 地图模块
 */
@dagger.Module(subcomponents = BindingModule_GoogleMapActivity.GoogleMapActivitySubcomponent.class)
public abstract class BindingModule_GoogleMapActivity {
    private BindingModule_GoogleMapActivity() {}

    @Binds
    @IntoMap
    @ClassKey(GoogleMapActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GoogleMapActivitySubcomponent.Factory builder);

    /**
     * Because there is one subcomponent per injected activity, ActivityScoped objects from
     * MapModule are created again whenever a new GoogleMapActivity instance is injected.
     */
    @ActivityScoped
    @Subcomponent(modules = MapModule.class)
    public interface GoogleMapActivitySubcomponent extends AndroidInjector<GoogleMapActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GoogleMapActivity> {
        }
    }
}
