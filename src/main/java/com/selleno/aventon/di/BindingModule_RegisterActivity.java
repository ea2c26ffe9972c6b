/*
 * Makes RegisterActivity injectable by dagger-android. The multibinding maps
 * RegisterActivity.class to this subcomponent's factory, and the subcomponent injects the activity
 * from RegisterModule's bindings.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.register.RegisterActivity;
import com.selleno.aventon.modules.register.RegisterModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_RegisterActivity.RegisterActivitySubcomponent.class)
public abstract class BindingModule_RegisterActivity {
  private BindingModule_RegisterActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RegisterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings in RegisterModule must be ActivityScoped, because Dagger rejects any other
   * scope in this subcomponent at compile time; each injection gets a new instance.
   */
  @ActivityScoped
  @Subcomponent(modules = RegisterModule.class)
  public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterActivity> {}
  }
}
