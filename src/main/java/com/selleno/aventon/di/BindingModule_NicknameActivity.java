/*
 * Registers NicknameActivity with dagger-android. The factory bound here under
 * NicknameActivity.class creates the subcomponent that injects the activity using NicknameModule's
 * bindings.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.login.nickname.NicknameActivity;
import com.selleno.aventon.modules.login.nickname.NicknameModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_NicknameActivity.NicknameActivitySubcomponent.class)
public abstract class BindingModule_NicknameActivity {
  private BindingModule_NicknameActivity() {}

  /**
   * Dagger supplies the body; the parameter type tells it which generated factory to store under
   * the key, and the private constructor keeps this module from being instantiated.
   */
  @Binds
  @IntoMap
  @ClassKey(NicknameActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NicknameActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(modules = NicknameModule.class)
  public interface NicknameActivitySubcomponent extends AndroidInjector<NicknameActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NicknameActivity> {}
  }
}
