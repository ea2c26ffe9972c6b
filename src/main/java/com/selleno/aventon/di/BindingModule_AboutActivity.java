/*
 * Declares the subcomponent that injects AboutActivity with AboutModule and files its factory in
 * the injector map under AboutActivity.class. This is the same pairing that aboutActivity()
 * declares in BindingModule.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.my.about.AboutActivity;
import com.selleno.aventon.modules.my.about.AboutModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_AboutActivity.AboutActivitySubcomponent.class)
public abstract class BindingModule_AboutActivity {
  /**
   * Private constructor; Dagger only reads this module and never instantiates it.
   */
  private BindingModule_AboutActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AboutActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(modules = AboutModule.class)
  public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutActivity> {}
  }
}
