/*
 * Registers a Dagger subcomponent for ChartActivity so that dagger-android can inject it. The
 * bound factory goes into a class-keyed injector map, and each injection of a ChartActivity builds
 * a fresh subcomponent from ChartModule.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.record.chart.ChartActivity;
import com.selleno.aventon.modules.record.chart.ChartModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 记录页数据页面
 */
@dagger.Module(subcomponents = BindingModule_ChartActivity.ChartActivitySubcomponent.class)
public abstract class BindingModule_ChartActivity {
    private BindingModule_ChartActivity() {}

    /**
     * The key must be the activity class itself, because the dispatching injector looks up a
     * factory by the runtime class of the object being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(ChartActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChartActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = ChartModule.class)
    public interface ChartActivitySubcomponent extends AndroidInjector<ChartActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChartActivity> {
        }
    }
}
