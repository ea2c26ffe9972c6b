/*
 * Lets dagger-android inject FAQActivity. The abstract binding exposes the generated subcomponent
 * factory under the FAQActivity key, and that factory builds a subcomponent with FAQModule around
 * each activity instance.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.my.faq.FAQActivity;
import com.selleno.aventon.modules.my.faq.FAQModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_FaqActivity.FAQActivitySubcomponent.class)
public abstract class BindingModule_FaqActivity {
    /**
     * The private constructor keeps the module from being instantiated, since Dagger needs only
     * its annotations and abstract binding.
     */
    private BindingModule_FaqActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(FAQActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BindingModule_FaqActivity.FAQActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = FAQModule.class)
    public interface FAQActivitySubcomponent extends AndroidInjector<FAQActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FAQActivity> {
        }
    }
}
