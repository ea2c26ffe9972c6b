/*
 * Wires DataActivity into dagger-android injection by adding its subcomponent factory to the
 * class-keyed map of injector factories that a parent component collects. The map entry only
 * exists once this module is installed in such a component.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.login.collection.DataActivity;
import com.selleno.aventon.modules.login.collection.DataModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_DataActivity.DataActivitySubcomponent.class)
public abstract class BindingModule_DataActivity {
    private BindingModule_DataActivity() {}

    @Binds
    @IntoMap
    @ClassKey(DataActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DataActivitySubcomponent.Factory builder);

    /**
     * Each injected DataActivity gets its own subcomponent, so ActivityScoped bindings from
     * DataModule live once per activity instance.
     */
    @ActivityScoped
    @Subcomponent(modules = DataModule.class)
    public interface DataActivitySubcomponent extends AndroidInjector<DataActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DataActivity> {
        }
    }
}
