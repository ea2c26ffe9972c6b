/*
 * Declares the BleSetActivity subcomponent, built from BleSetModule, and puts its factory into the
 * injector map under the BleSetActivity class.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.car.set.BleSetActivity;
import com.selleno.aventon.modules.car.set.BleSetModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 *
 设置界面
 */
@Module(subcomponents = BindingModule_BleSetActivity.BleSetActivitySubcomponent.class)
public abstract class BindingModule_BleSetActivity {
  /**
   * The constructor is private since the module is used only through its annotations.
   */
  private BindingModule_BleSetActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BleSetActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BleSetActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(modules = BleSetModule.class)
  public interface BleSetActivitySubcomponent extends AndroidInjector<BleSetActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BleSetActivity> {}
  }
}
