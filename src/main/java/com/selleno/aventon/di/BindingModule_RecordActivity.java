/*
 * Registers RecordActivity with dagger-android. The factory bound under RecordActivity.class
 * creates a subcomponent that injects the activity with bindings from the RecordModule in the same
 * package as RecordActivity.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.login.collection.record.RecordActivity;
import com.selleno.aventon.modules.login.collection.record.RecordModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_RecordActivity.RecordActivitySubcomponent.class)
public abstract class BindingModule_RecordActivity {
  private BindingModule_RecordActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RecordActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecordActivitySubcomponent.Factory builder);

  /**
   * ActivityScoped objects from that module are shared within one subcomponent, which is built
   * afresh for each injection.
   */
  @ActivityScoped
  @Subcomponent(modules = RecordModule.class)
  public interface RecordActivitySubcomponent extends AndroidInjector<RecordActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecordActivity> {}
  }
}
