/*
 * Declares how ForgetPwdActivity is injected: a ForgetPwdModule-based subcomponent, plus a map
 * entry that points the ForgetPwdActivity class at that subcomponent's factory.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.login.forget.ForgetPwdActivity;
import com.selleno.aventon.modules.login.forget.ForgetPwdModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent.class)
public abstract class BindingModule_ForgetPwdActivity {
    private BindingModule_ForgetPwdActivity() {}

    @Binds
    @IntoMap
    @ClassKey(ForgetPwdActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgetPwdActivitySubcomponent.Factory builder);

    /**
     * A new subcomponent is created for every injection, so ActivityScoped objects are not shared
     * between two ForgetPwdActivity instances, and unscoped ones are rebuilt on each request.
     */
    @ActivityScoped
    @Subcomponent(modules = ForgetPwdModule.class)
    public interface ForgetPwdActivitySubcomponent extends AndroidInjector<ForgetPwdActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForgetPwdActivity> {
        }
    }
}
