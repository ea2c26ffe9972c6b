/*
 * Dagger module that binds MyPresenter as the BasePresenter<MyView>, scoped to the activity.
 */
package com.selleno.aventon.modules.my;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyModule {
  @ActivityScoped
  @Binds
  abstract BasePresenter<MyView> presenter(MyPresenter presenter);
}
