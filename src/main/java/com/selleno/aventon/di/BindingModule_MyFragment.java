/*
 * Registers MyFragment with dagger-android. The factory bound into the class-keyed map builds a
 * FragmentScoped subcomponent that injects the fragment from MyModule.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.FragmentScoped;
import com.selleno.aventon.modules.my.MyFragment;
import com.selleno.aventon.modules.my.MyModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_MyFragment.MyFragmentSubcomponent.class)
public abstract class BindingModule_MyFragment {
  private BindingModule_MyFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings in MyModule are kept for the life of one subcomponent, and a new one
   * is made for each injection.
   */
  @FragmentScoped
  @Subcomponent(modules = MyModule.class)
  public interface MyFragmentSubcomponent extends AndroidInjector<MyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyFragment> {}
  }
}
