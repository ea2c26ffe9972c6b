/*
 * Registers QrCodeActivity with dagger-android by binding this subcomponent's factory into the
 * injector map under QrCodeActivity.class. The subcomponent injects the activity with
 * QrCodeModule's bindings.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.login.qr.QrCodeActivity;
import com.selleno.aventon.modules.login.qr.QrCodeModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent.class)
public abstract class BindingModule_QrCodeActivityActivity {
  private BindingModule_QrCodeActivityActivity() {}

  /**
   * Without this map entry, injecting QrCodeActivity fails at run time because no factory is
   * registered for its exact class.
   */
  @Binds
  @IntoMap
  @ClassKey(QrCodeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QrCodeActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(modules = QrCodeModule.class)
  public interface QrCodeActivitySubcomponent extends AndroidInjector<QrCodeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QrCodeActivity> {}
  }
}
