/*
 * Lets dagger-android inject RecordFragment. This subcomponent's factory is stored under
 * RecordFragment.class, and its subcomponents supply bindings from the RecordModule in the record
 * package, a different class from the one RecordActivity's subcomponent installs.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.FragmentScoped;
import com.selleno.aventon.modules.record.RecordFragment;
import com.selleno.aventon.modules.record.RecordModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_RecordFragment.RecordFragmentSubcomponent.class)
public abstract class BindingModule_RecordFragment {
  private BindingModule_RecordFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RecordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecordFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings from that module are created once per subcomponent, and each injection
   * of a fragment builds a new one.
   */
  @FragmentScoped
  @Subcomponent(modules = RecordModule.class)
  public interface RecordFragmentSubcomponent extends AndroidInjector<RecordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecordFragment> {}
  }
}
