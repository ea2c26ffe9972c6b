/*
 * Registers SupportActivity with dagger-android by mapping SupportActivity.class to this
 * subcomponent's factory. The subcomponent injects the activity using bindings from SupportModule.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.my.support.SupportActivity;
import com.selleno.aventon.modules.my.support.SupportModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_SupportActivity.SupportActivitySubcomponent.class)
public abstract class BindingModule_SupportActivity {
  private BindingModule_SupportActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SupportActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SupportActivitySubcomponent.Factory builder);

  /**
   * Each injection builds a new subcomponent, so ActivityScoped objects from SupportModule are
   * shared only inside one SupportActivity instance, never across instances.
   */
  @ActivityScoped
  @Subcomponent(modules = SupportModule.class)
  public interface SupportActivitySubcomponent extends AndroidInjector<SupportActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SupportActivity> {}
  }
}
