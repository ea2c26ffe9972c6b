/*
 * Declares the Dagger subcomponent that injects GaodePostSaleActivity from PostSaleMapModule, and
 * registers its factory under the GaodePostSaleActivity class key.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.my.sale.map.GaodePostSaleActivity;
import com.selleno.aventon.modules.my.sale.map.PostSaleMapModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 发布挂售的地图页面
 */
@dagger.Module(subcomponents = BindingModule_GaodePostSaleActivity.GaodePostSaleActivitySubcomponent.class)
public abstract class BindingModule_GaodePostSaleActivity {
    private BindingModule_GaodePostSaleActivity() {}

    /**
     * The key and the factory's type argument both name GaodePostSaleActivity; keeping them in
     * step lets the dispatching injector hand this factory an instance of the right type.
     */
    @Binds
    @IntoMap
    @ClassKey(GaodePostSaleActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GaodePostSaleActivitySubcomponent.Factory builder);

    /**
     * PostSaleMapModule is also used by GooglePostSaleActivity's subcomponent.
     */
    @ActivityScoped
    @Subcomponent(modules = PostSaleMapModule.class)
    public interface GaodePostSaleActivitySubcomponent extends AndroidInjector<GaodePostSaleActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GaodePostSaleActivity> {
        }
    }
}
