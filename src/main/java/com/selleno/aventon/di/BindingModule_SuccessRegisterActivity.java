/*
 * Makes SuccessRegisterActivity injectable through dagger-android. The factory stored under
 * SuccessRegisterActivity.class creates an ActivityScoped subcomponent that injects the activity
 * from SuccessRegisterModule's bindings.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.register.success.SuccessRegisterActivity;
import com.selleno.aventon.modules.register.success.SuccessRegisterModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent.class)
public abstract class BindingModule_SuccessRegisterActivity {
  private BindingModule_SuccessRegisterActivity() {}

  /**
   * Dagger implements this method and the parameter type names the generated factory. Lookup is by
   * the injected object's exact class, so the key must be SuccessRegisterActivity itself.
   */
  @Binds
  @IntoMap
  @ClassKey(SuccessRegisterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SuccessRegisterActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(modules = SuccessRegisterModule.class)
  public interface SuccessRegisterActivitySubcomponent extends AndroidInjector<SuccessRegisterActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SuccessRegisterActivity> {}
  }
}
