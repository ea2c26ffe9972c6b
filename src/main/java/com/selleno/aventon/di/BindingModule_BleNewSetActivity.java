/*
 * Declares the subcomponent that injects BleNewSetActivity using BleNewSetModule and registers its
 * factory in the class-keyed injector map.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.car.set.novel.BleNewSetActivity;
import com.selleno.aventon.modules.car.set.novel.BleNewSetModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 新设置界面
 */
@Module(subcomponents = BindingModule_BleNewSetActivity.BleNewSetActivitySubcomponent.class)
public abstract class BindingModule_BleNewSetActivity {
  /**
   * Private constructor; the module exists only for its annotations.
   */
  private BindingModule_BleNewSetActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BleNewSetActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BleNewSetActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(modules = BleNewSetModule.class)
  public interface BleNewSetActivitySubcomponent extends AndroidInjector<BleNewSetActivity> {
    /**
     * The inherited create method of AndroidInjector.Factory takes the BleNewSetActivity instance
     * and binds it. BleNewSetModule can therefore depend on that activity, and each call yields a
     * new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BleNewSetActivity> {}
  }
}
