/*
 * Registers how SystemNewsActivity gets injected: the subcomponent's factory goes into the map
 * keyed by activity class. AndroidInjection.inject(activity) finds it there, builds a subcomponent
 * with SystemNewsModule and fills the activity's @Inject fields.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.my.news.SystemNewsActivity;
import com.selleno.aventon.modules.my.news.SystemNewsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here lets any component that includes this module create it.
 */
@Module(subcomponents = BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent.class)
public abstract class BindingModule_SystemNewsActivity {
  /**
   * Never instantiated; the class only carries the abstract binding.
   */
  private BindingModule_SystemNewsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SystemNewsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SystemNewsActivitySubcomponent.Factory builder);

  /**
   * Bindings scoped ActivityScoped in SystemNewsModule exist once per subcomponent, so once per
   * injected activity.
   */
  @ActivityScoped
  @Subcomponent(modules = SystemNewsModule.class)
  public interface SystemNewsActivitySubcomponent extends AndroidInjector<SystemNewsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SystemNewsActivity> {}
  }
}
