/*
 * Registers LoginActivity with dagger-android. The binding puts this subcomponent's factory into
 * the map keyed by LoginActivity.class, and each injection builds a subcomponent that supplies
 * LoginModule's bindings.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.login.LoginActivity;
import com.selleno.aventon.modules.login.LoginModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_LoginActivity.LoginActivitySubcomponent.class)
public abstract class BindingModule_LoginActivity {
  private BindingModule_LoginActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

  /**
   * ActivityScoped bindings are shared only within one subcomponent instance, so each injected
   * activity gets its own.
   */
  @ActivityScoped
  @Subcomponent(modules = LoginModule.class)
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
