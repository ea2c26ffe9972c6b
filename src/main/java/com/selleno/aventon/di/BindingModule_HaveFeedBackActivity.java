/*
 * Registers HaveFeedBackActivity for dagger-android injection, keyed by its class in the injector
 * factory map.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.my.feedback.have.HaveFeedBackActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent.class)
public abstract class BindingModule_HaveFeedBackActivity {
    /**
     * Not meant to be constructed; Dagger uses only the declarations.
     */
    private BindingModule_HaveFeedBackActivity() {}

    @Binds
    @IntoMap
    @ClassKey(HaveFeedBackActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HaveFeedBackActivitySubcomponent.Factory builder);

    /**
     * The empty Subcomponent annotation installs no modules, so HaveFeedBackActivity's injected
     * members can draw only on parent bindings and the activity instance.
     */
    @ActivityScoped
    @Subcomponent()
    public interface HaveFeedBackActivitySubcomponent extends AndroidInjector<HaveFeedBackActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HaveFeedBackActivity> {
        }
    }
}
