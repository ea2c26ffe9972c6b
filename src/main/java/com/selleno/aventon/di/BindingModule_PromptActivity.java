/*
 * Lets dagger-android inject PromptActivity. The multibinding puts this subcomponent's factory
 * under PromptActivity.class, and the subcomponent supplies bindings from PromptModule.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.car.prompt.PromptActivity;
import com.selleno.aventon.modules.car.prompt.PromptModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_PromptActivity.PromptActivitySubcomponent.class)
public abstract class BindingModule_PromptActivity {
  private BindingModule_PromptActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PromptActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromptActivitySubcomponent.Factory builder);

  /**
   * One subcomponent is built per injection, so ActivityScoped objects from PromptModule are
   * shared only within a single PromptActivity instance.
   */
  @ActivityScoped
  @Subcomponent(modules = PromptModule.class)
  public interface PromptActivitySubcomponent extends AndroidInjector<PromptActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PromptActivity> {}
  }
}
