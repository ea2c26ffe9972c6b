/*
 * Registers ReviseInfoActivity with dagger-android under ReviseInfoActivity.class. Its
 * subcomponent installs no module, so the activity can only receive bindings from the parent
 * component or types with injectable constructors.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.my.revise.ReviseInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent.class)
public abstract class BindingModule_ReviseInfoActivity {
  private BindingModule_ReviseInfoActivity() {}

  /**
   * The parameter type tells Dagger which generated factory to store under the key.
   */
  @Binds
  @IntoMap
  @ClassKey(ReviseInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReviseInfoActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ReviseInfoActivitySubcomponent extends AndroidInjector<ReviseInfoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReviseInfoActivity> {}
  }
}
