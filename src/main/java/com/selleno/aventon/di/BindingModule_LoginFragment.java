/*
 * Registers LoginFragment with dagger-android by adding this subcomponent's factory to the
 * class-keyed injector map. Each subcomponent it creates injects one LoginFragment using bindings
 * from CarModule.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.FragmentScoped;
import com.selleno.aventon.modules.car.CarModule;
import com.selleno.aventon.modules.car.LoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_LoginFragment.LoginFragmentSubcomponent.class)
public abstract class BindingModule_LoginFragment {
  private BindingModule_LoginFragment() {}

  /**
   * The key must equal the runtime class of the injected object, since dagger-android looks up the
   * factory by that exact class.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent(modules = CarModule.class)
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {}
  }
}
