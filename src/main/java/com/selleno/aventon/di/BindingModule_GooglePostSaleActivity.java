/*
 * Wires GooglePostSaleActivity into dagger-android by declaring its PostSaleMapModule subcomponent
 * and adding the subcomponent factory to the class-keyed injector map.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.my.sale.map.GooglePostSaleActivity;
import com.selleno.aventon.modules.my.sale.map.PostSaleMapModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 地图模块
 */
@dagger.Module(subcomponents = BindingModule_GooglePostSaleActivity.GooglePostSaleActivitySubcomponent.class)
public abstract class BindingModule_GooglePostSaleActivity {
    private BindingModule_GooglePostSaleActivity() {}

    /**
     * At injection time, the dispatching injector finds this entry by the activity's class, calls
     * the factory's create with the activity, and injects the activity through the resulting
     * subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(GooglePostSaleActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GooglePostSaleActivitySubcomponent.Factory builder);

    /**
     * Bindings come from PostSaleMapModule, and its ActivityScoped objects live once per
     * GooglePostSaleActivity instance.
     */
    @ActivityScoped
    @Subcomponent(modules = PostSaleMapModule.class)
    public interface GooglePostSaleActivitySubcomponent extends AndroidInjector<GooglePostSaleActivity> {
        /**
         * Dagger generates this factory, and it needs no methods beyond the inherited create.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GooglePostSaleActivity> {
        }
    }
}
