/*
 * Registers IntegralDetailsActivity with dagger-android by pairing a subcomponent built from
 * IntegralDetailsModule with a map entry that points the activity class at its factory.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.my.integral.details.IntegralDetailsActivity;
import com.selleno.aventon.modules.my.integral.details.IntegralDetailsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_IntegralDetailsActivity.IntegralDetailsActivitySubcomponent.class)
public abstract class BindingModule_IntegralDetailsActivity {
    private BindingModule_IntegralDetailsActivity() {}

    @Binds
    @IntoMap
    @ClassKey(IntegralDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IntegralDetailsActivitySubcomponent.Factory builder);

    /**
     * Each injection of IntegralDetailsActivity creates a fresh subcomponent, so scoped objects
     * from IntegralDetailsModule are never shared between activity instances. The factory's create
     * call binds the activity itself inside that subcomponent.
     */
    @ActivityScoped
    @Subcomponent(modules = IntegralDetailsModule.class)
    public interface IntegralDetailsActivitySubcomponent extends AndroidInjector<IntegralDetailsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IntegralDetailsActivity> {
        }
    }
}
