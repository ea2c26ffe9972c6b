/*
 * Provides dagger-android injection for GaodeHaveTrailActivity through its own subcomponent and a
 * class-keyed factory entry in the injector map.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.record.details.GaodeHaveTrailActivity;
import com.selleno.aventon.modules.record.details.HaveTrailModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent.class)
public abstract class BindingModule_GaodeHaveTrailActivity {
    private BindingModule_GaodeHaveTrailActivity() {}

    @Binds
    @IntoMap
    @ClassKey(GaodeHaveTrailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GaodeHaveTrailActivitySubcomponent.Factory builder);

    /**
     * HaveTrailModule also backs GoogleHaveTrailActivity's subcomponent. Each subcomponent gets
     * separate instances of its ActivityScoped bindings, so a change to that module affects both
     * activities.
     */
    @ActivityScoped
    @Subcomponent(modules = HaveTrailModule.class)
    public interface GaodeHaveTrailActivitySubcomponent extends AndroidInjector<GaodeHaveTrailActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GaodeHaveTrailActivity> {
        }
    }
}
