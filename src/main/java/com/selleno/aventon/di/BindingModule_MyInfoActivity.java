/*
 * Contributes the injector for MyInfoActivity. The multibinding maps MyInfoActivity.class to this
 * subcomponent's factory, whose subcomponents supply MyInfoModule's bindings to each activity they
 * inject.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.my.info.MyInfoActivity;
import com.selleno.aventon.modules.my.info.MyInfoModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_MyInfoActivity.MyInfoActivitySubcomponent.class)
public abstract class BindingModule_MyInfoActivity {
  private BindingModule_MyInfoActivity() {}

  /**
   * Key and factory type must name the same activity, since the dispatching injector looks the
   * factory up by the injected object's class.
   */
  @Binds
  @IntoMap
  @ClassKey(MyInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyInfoActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(modules = MyInfoModule.class)
  public interface MyInfoActivitySubcomponent extends AndroidInjector<MyInfoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyInfoActivity> {}
  }
}
