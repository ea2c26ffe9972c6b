/*
 * Lets dagger-android inject RevisePwdActivity. The binding puts this subcomponent's factory into
 * the injector map under RevisePwdActivity.class, and each subcomponent it builds supplies
 * RevisePwdModule's bindings.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.my.pwd.RevisePwdActivity;
import com.selleno.aventon.modules.my.pwd.RevisePwdModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent.class)
public abstract class BindingModule_RevisePwdActivity {
  private BindingModule_RevisePwdActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RevisePwdActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RevisePwdActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is created for every injection, so ActivityScoped objects from
   * RevisePwdModule are never shared between two activity instances.
   */
  @ActivityScoped
  @Subcomponent(modules = RevisePwdModule.class)
  public interface RevisePwdActivitySubcomponent extends AndroidInjector<RevisePwdActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RevisePwdActivity> {}
  }
}
