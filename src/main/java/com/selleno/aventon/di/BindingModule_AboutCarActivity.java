/*
 * Declares the AboutCarActivity subcomponent, built from AboutCarModule, and puts its factory into
 * the injector map under the AboutCarActivity class key.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.car.about.AboutCarActivity;
import com.selleno.aventon.modules.car.about.AboutCarModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 车上关于我们
 */
@Module(subcomponents = BindingModule_AboutCarActivity.AboutCarActivitySubcomponent.class)
public abstract class BindingModule_AboutCarActivity {
  /**
   * The constructor is private because the module is only read by Dagger and never created.
   */
  private BindingModule_AboutCarActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AboutCarActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutCarActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(modules = AboutCarModule.class)
  public interface AboutCarActivitySubcomponent extends AndroidInjector<AboutCarActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutCarActivity> {}
  }
}
