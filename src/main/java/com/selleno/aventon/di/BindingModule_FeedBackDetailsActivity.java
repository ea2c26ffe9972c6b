/*
 * Connects FeedBackDetailsActivity to dagger-android by declaring a subcomponent that uses
 * FeedBackDetailsModule. Its factory is bound into the map keyed by activity class, which the
 * dispatching injector consults when the activity asks to be injected.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.my.feedback.details.FeedBackDetailsActivity;
import com.selleno.aventon.modules.my.feedback.details.FeedBackDetailsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent.class)
public abstract class BindingModule_FeedBackDetailsActivity {
    private BindingModule_FeedBackDetailsActivity() {
    }

    /**
     * This binds rather than provides, so no factory code is written here; Dagger supplies the
     * generated subcomponent factory as the map value.
     */
    @Binds
    @IntoMap
    @ClassKey(FeedBackDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = FeedBackDetailsModule.class)
    public interface FeedBackDetailsActivitySubcomponent extends AndroidInjector<FeedBackDetailsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FeedBackDetailsActivity> {
        }
    }
}
