/*
 * Lets dagger-android inject MainActivity. This module contributes a map entry from
 * MainActivity.class to the subcomponent factory, and that subcomponent provides MainModule's
 * bindings to the activity.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.main.MainActivity;
import com.selleno.aventon.modules.main.MainModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_MainActivity.MainActivitySubcomponent.class)
public abstract class BindingModule_MainActivity {
  private BindingModule_MainActivity() {}

  /**
   * Dagger implements this abstract method; the parameter type makes it bind the generated factory
   * under the class key.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(modules = MainModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
