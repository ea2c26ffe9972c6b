/*
 * Lets dagger-android inject IntegralActivity by mapping its class to the factory of a
 * subcomponent that uses IntegralModule.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.my.integral.IntegralActivity;
import com.selleno.aventon.modules.my.integral.IntegralModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_IntegralActivity.IntegralActivitySubcomponent.class)
public abstract class BindingModule_IntegralActivity {
    private BindingModule_IntegralActivity() {}

    /**
     * The map entry takes effect only when this module is included in a component that holds the
     * injector map; otherwise IntegralActivity has no injector factory to find.
     */
    @Binds
    @IntoMap
    @ClassKey(IntegralActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IntegralActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = IntegralModule.class)
    public interface IntegralActivitySubcomponent extends AndroidInjector<IntegralActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IntegralActivity> {
        }
    }
}
