/*
 * Declares HelpActivity's Dagger subcomponent, built from HelpModule, and binds its factory into
 * the class-keyed map through which dagger-android injects activities.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.car.help.HelpActivity;
import com.selleno.aventon.modules.car.help.HelpModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_HelpActivity.HelpActivitySubcomponent.class)
public abstract class BindingModule_HelpActivity {
    private BindingModule_HelpActivity() {}

    @Binds
    @IntoMap
    @ClassKey(HelpActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HelpActivitySubcomponent.Factory builder);
    /**
     * Scoped HelpModule objects are created at most once per subcomponent, which means once per
     * injected HelpActivity.
     */
    @ActivityScoped
    @Subcomponent(modules = HelpModule.class)
    public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity>{
        /**
         * Dagger generates the implementation, and the inherited create takes the HelpActivity
         * instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HelpActivity>{}
    }
}
