/*
 * Makes MessageActivity injectable through dagger-android by mapping MessageActivity.class to this
 * subcomponent's factory. Each subcomponent built from it supplies the bindings declared in
 * MessageModule.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.my.msg.MessageActivity;
import com.selleno.aventon.modules.my.msg.MessageModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_MessageActivity.MessageActivitySubcomponent.class)
public abstract class BindingModule_MessageActivity {
  private BindingModule_MessageActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MessageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MessageActivitySubcomponent.Factory builder);

  /**
   * Objects scoped with ActivityScoped in MessageModule are created once per subcomponent, and a
   * new subcomponent is built for each injected activity instance.
   */
  @ActivityScoped
  @Subcomponent(modules = MessageModule.class)
  public interface MessageActivitySubcomponent extends AndroidInjector<MessageActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessageActivity> {}
  }
}
