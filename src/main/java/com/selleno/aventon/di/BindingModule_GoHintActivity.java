/*
 * Makes GoHintActivity injectable by dagger-android by binding its subcomponent factory into the
 * class-keyed injector map.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.map.hint.GoHintActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * go模式地图的提示
 */
@dagger.Module(subcomponents = BindingModule_GoHintActivity.GoHintActivitySubcomponent.class)
public abstract class BindingModule_GoHintActivity {
    private BindingModule_GoHintActivity() {}

    /**
     * Without this entry, injecting GoHintActivity fails at runtime, because the dispatching
     * injector finds no factory for its class.
     */
    @Binds
    @IntoMap
    @ClassKey(GoHintActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GoHintActivitySubcomponent.Factory builder);

    /**
     * No module is listed, so this subcomponent can only supply the activity instance itself and
     * the bindings inherited from its parent component.
     */
    @ActivityScoped
    @Subcomponent
    public interface GoHintActivitySubcomponent extends AndroidInjector<GoHintActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GoHintActivity> {
        }
    }
}
