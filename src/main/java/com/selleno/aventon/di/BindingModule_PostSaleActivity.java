/*
 * Makes PostSaleActivity injectable by dagger-android by mapping PostSaleActivity.class to this
 * subcomponent's factory. Each subcomponent created from that factory supplies PostSaleModule's
 * bindings.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.my.sale.PostSaleActivity;
import com.selleno.aventon.modules.my.sale.PostSaleModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_PostSaleActivity.PostSaleActivitySubcomponent.class)
public abstract class BindingModule_PostSaleActivity {
  private BindingModule_PostSaleActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PostSaleActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostSaleActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings in PostSaleModule must carry ActivityScoped, since Dagger rejects at compile
   * time a scope that this subcomponent does not declare.
   */
  @ActivityScoped
  @Subcomponent(modules = PostSaleModule.class)
  public interface PostSaleActivitySubcomponent extends AndroidInjector<PostSaleActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostSaleActivity> {}
  }
}
