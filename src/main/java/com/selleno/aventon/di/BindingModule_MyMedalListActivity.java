/*
 * Lets dagger-android inject MyMedalListActivity by binding this subcomponent's factory into the
 * injector map under MyMedalListActivity.class. The subcomponent takes its bindings from
 * MyMedalListModule.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.my.medal.MyMedalListActivity;
import com.selleno.aventon.modules.my.medal.MyMedalListModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent.class)
public abstract class BindingModule_MyMedalListActivity {
  private BindingModule_MyMedalListActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MyMedalListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyMedalListActivitySubcomponent.Factory builder);

  /**
   * Because the subcomponent is ActivityScoped, scoped objects from MyMedalListModule are shared
   * by everything injected into one activity instance, but not across instances.
   */
  @ActivityScoped
  @Subcomponent(modules = MyMedalListModule.class)
  public interface MyMedalListActivitySubcomponent extends AndroidInjector<MyMedalListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyMedalListActivity> {}
  }
}
