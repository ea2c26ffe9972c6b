/*
 * Does the same for WatchChooseActivity: its subcomponent factory is added under the activity's
 * class key. When the activity injects itself, a subcomponent built with WatchChooseModule
 * supplies the activity's @Inject fields.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.login.bind.WatchChooseActivity;
import com.selleno.aventon.modules.login.bind.WatchChooseModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_WatchChooseActivity.WatchChooseActivitySubcomponent.class)
public abstract class BindingModule_WatchChooseActivity {
  private BindingModule_WatchChooseActivity() {}

  /**
   * Adds the factory to the class-keyed injector map; a second binding for the same key would be a
   * duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(WatchChooseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WatchChooseActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(modules = WatchChooseModule.class)
  public interface WatchChooseActivitySubcomponent extends AndroidInjector<WatchChooseActivity> {
    /**
     * Declares no methods of its own; create(activity) comes from AndroidInjector.Factory and puts
     * the activity into the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WatchChooseActivity> {}
  }
}
