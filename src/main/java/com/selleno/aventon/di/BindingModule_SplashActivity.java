/*
 * Registers SplashActivity with dagger-android under SplashActivity.class. The subcomponent
 * declares no module, so injected fields are filled only from parent-component bindings and
 * injectable constructors.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_SplashActivity.SplashActivitySubcomponent.class)
public abstract class BindingModule_SplashActivity {
  private BindingModule_SplashActivity() {}

  /**
   * Removing this entry makes injecting SplashActivity fail at run time, since no factory is then
   * registered for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
