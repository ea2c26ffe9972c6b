/*
 * Declares the subcomponent that injects BleSearchActivity with BleSearchModule and registers its
 * factory in the injector map keyed by that class.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.login.ble.BleSearchActivity;
import com.selleno.aventon.modules.login.ble.BleSearchModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_BleSearchActivity.BleSearchActivitySubcomponent.class)
public abstract class BindingModule_BleSearchActivity {
  /**
   * Private constructor; Dagger reads this module and never instantiates it.
   */
  private BindingModule_BleSearchActivity() {}

  /**
   * The class key is the exact BleSearchActivity class. A subclass instance would not match this
   * entry, because lookup uses the instance's own runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(BleSearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BleSearchActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(modules = BleSearchModule.class)
  public interface BleSearchActivitySubcomponent extends AndroidInjector<BleSearchActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BleSearchActivity> {}
  }
}
