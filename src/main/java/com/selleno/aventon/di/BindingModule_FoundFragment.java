/*
 * Registers FoundFragment with dagger-android by mapping the fragment class to the factory of a
 * FoundModule subcomponent, which is created each time a fragment is injected.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.FragmentScoped;
import com.selleno.aventon.modules.found.FoundFragment;
import com.selleno.aventon.modules.found.FoundModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * fragment
 */
@dagger.Module(subcomponents = BindingModule_FoundFragment.FoundFragmentSubcomponent.class)
public abstract class BindingModule_FoundFragment {
    private BindingModule_FoundFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(FoundFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FoundFragmentSubcomponent.Factory builder);

    /**
     * Uses FragmentScoped rather than ActivityScoped, so scoped objects from FoundModule live once
     * per fragment instance, not once per hosting activity.
     */
    @FragmentScoped
    @Subcomponent(modules = FoundModule.class)
    public interface FoundFragmentSubcomponent extends AndroidInjector<FoundFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FoundFragment> {
        }
    }
}
