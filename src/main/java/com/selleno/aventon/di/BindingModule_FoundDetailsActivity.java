/*
 * Registers FoundDetailsActivity for dagger-android injection through a subcomponent built from
 * FoundDetailsModule, whose factory is placed in the class-keyed multibound map.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.found.details.FoundDetailsActivity;
import com.selleno.aventon.modules.found.details.FoundDetailsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_FoundDetailsActivity.FoundDetailsActivitySubcomponent.class)
public abstract class BindingModule_FoundDetailsActivity {
    private BindingModule_FoundDetailsActivity() {
    }

    /**
     * If another module also contributes a FoundDetailsActivity key to the same map, Dagger
     * rejects the graph at compile time with a duplicate-key error.
     */
    @Binds
    @IntoMap
    @ClassKey(FoundDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FoundDetailsActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = FoundDetailsModule.class)
    public interface FoundDetailsActivitySubcomponent extends AndroidInjector<FoundDetailsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FoundDetailsActivity> {
        }
    }
}
