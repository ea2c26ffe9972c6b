/*
 * Registers RecordShareActivity with dagger-android by binding this subcomponent's factory into
 * the injector map under RecordShareActivity.class. Each subcomponent supplies RecordShareModule's
 * bindings.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.record.share.RecordShareActivity;
import com.selleno.aventon.modules.record.share.RecordShareModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_RecordShareActivity.RecordShareActivitySubcomponent.class)
public abstract class BindingModule_RecordShareActivity {
  private BindingModule_RecordShareActivity() {}

  /**
   * Lookup uses the injected object's exact class, so this key must match RecordShareActivity, and
   * removing the entry makes its injection fail at run time.
   */
  @Binds
  @IntoMap
  @ClassKey(RecordShareActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecordShareActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(modules = RecordShareModule.class)
  public interface RecordShareActivitySubcomponent extends AndroidInjector<RecordShareActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecordShareActivity> {}
  }
}
