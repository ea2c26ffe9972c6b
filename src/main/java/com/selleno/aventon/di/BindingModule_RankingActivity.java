/*
 * Makes RankingActivity injectable through dagger-android. The factory bound under
 * RankingActivity.class builds an ActivityScoped subcomponent that takes its bindings from
 * RankingModule.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.modules.record.ranking.RankingActivity;
import com.selleno.aventon.modules.record.ranking.RankingModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindingModule_RankingActivity.RankingActivitySubcomponent.class)
public abstract class BindingModule_RankingActivity {
  private BindingModule_RankingActivity() {}

  /**
   * Dagger writes the implementation. The parameter's type picks the generated factory that is
   * stored under this class key, and removing the entry makes injection fail at run time.
   */
  @Binds
  @IntoMap
  @ClassKey(RankingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RankingActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(modules = RankingModule.class)
  public interface RankingActivitySubcomponent extends AndroidInjector<RankingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RankingActivity> {}
  }
}
