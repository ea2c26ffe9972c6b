/*
 * Registers PostSaleDetalsActivity with dagger-android. The binding stores this subcomponent's
 * factory in the map under PostSaleDetalsActivity.class, and each subcomponent it builds injects
 * one activity from PostSaleDetalsModule's bindings.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.my.sale.details.PostSaleDetalsActivity;
import com.selleno.aventon.modules.my.sale.details.PostSaleDetalsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_PostSaleDetalsActivity.PostSaleDetalsActivitySubcomponent.class)
public abstract class BindingModule_PostSaleDetalsActivity {
  private BindingModule_PostSaleDetalsActivity() {}

  /**
   * Lookup is by the exact runtime class of the injected object, so the key must be
   * PostSaleDetalsActivity itself, not a parent or child class.
   */
  @Binds
  @IntoMap
  @ClassKey(PostSaleDetalsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostSaleDetalsActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(modules = PostSaleDetalsModule.class)
  public interface PostSaleDetalsActivitySubcomponent extends AndroidInjector<PostSaleDetalsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostSaleDetalsActivity> {}
  }
}
