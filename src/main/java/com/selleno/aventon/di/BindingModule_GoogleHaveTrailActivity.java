/*
 * Supplies injection for GoogleHaveTrailActivity through a HaveTrailModule subcomponent whose
 * factory sits in the map keyed by activity class.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.record.details.GoogleHaveTrailActivity;
import com.selleno.aventon.modules.record.details.HaveTrailModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent.class)
public abstract class BindingModule_GoogleHaveTrailActivity {
    private BindingModule_GoogleHaveTrailActivity() {}

    @Binds
    @IntoMap
    @ClassKey(GoogleHaveTrailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GoogleHaveTrailActivitySubcomponent.Factory builder);

    /**
     * Shares HaveTrailModule with GaodeHaveTrailActivity's subcomponent. A binding in that module
     * that needed one concrete activity type would fail to resolve in the other subcomponent.
     */
    @ActivityScoped
    @Subcomponent(modules = HaveTrailModule.class)
    public interface GoogleHaveTrailActivitySubcomponent extends AndroidInjector<GoogleHaveTrailActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GoogleHaveTrailActivity> {
        }
    }
}
