/*
 * Declares the subcomponent that injects CarFragment with CarModule and registers its factory in
 * the injector map under the CarFragment class.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.FragmentScoped;
import com.selleno.aventon.modules.car.CarFragment;
import com.selleno.aventon.modules.car.CarModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_CarFragment.CarFragmentSubcomponent.class)
public abstract class BindingModule_CarFragment {
  /**
   * Private constructor; this module is only read by Dagger.
   */
  private BindingModule_CarFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CarFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CarFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent(modules = CarModule.class)
  public interface CarFragmentSubcomponent extends AndroidInjector<CarFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CarFragment> {}
  }
}
