/*
 * Wires MoreReplyActivity into dagger-android. The contributed map entry, keyed by
 * MoreReplyActivity.class, holds this subcomponent's factory, and the subcomponent it creates
 * injects the activity from MoreReplyModule's bindings.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.found.more.MoreReplyActivity;
import com.selleno.aventon.modules.found.more.MoreReplyModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_MoreReplyActivity.MoreReplyActivitySubcomponent.class)
public abstract class BindingModule_MoreReplyActivity {
  private BindingModule_MoreReplyActivity() {}

  /**
   * If this entry is removed, injecting MoreReplyActivity fails at run time because the
   * dispatching injector has no factory for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(MoreReplyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MoreReplyActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(modules = MoreReplyModule.class)
  public interface MoreReplyActivitySubcomponent extends AndroidInjector<MoreReplyActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MoreReplyActivity> {}
  }
}
