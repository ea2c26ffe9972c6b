/*
 * Contributes a per-activity Dagger subcomponent for FeedBackActivity, built from FeedBackModule.
 * It publishes the subcomponent's factory in the class-keyed injector map, so the activity can
 * request injection without naming the subcomponent.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.my.feedback.FeedBackActivity;
import com.selleno.aventon.modules.my.feedback.FeedBackModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_FeedBackActivity.FeedBackActivitySubcomponent.class)
public abstract class BindingModule_FeedBackActivity {
    private BindingModule_FeedBackActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(FeedBackActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BindingModule_FeedBackActivity.FeedBackActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = FeedBackModule.class)
    public interface FeedBackActivitySubcomponent extends AndroidInjector<FeedBackActivity> {
        /**
         * Dagger generates the implementation, and its inherited create call takes the
         * FeedBackActivity instance and makes it available as a binding inside the new
         * subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FeedBackActivity> {
        }
    }
}
