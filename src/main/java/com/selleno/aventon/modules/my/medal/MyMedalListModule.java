/*
 * Makes Dagger supply MyMedalListPresenter wherever a BasePresenter<MyMedalListView> is requested,
 * under the ActivityScoped scope.
 */
package com.selleno.aventon.modules.my.medal;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyMedalListModule {
    @Binds
    @ActivityScoped
    abstract BasePresenter<MyMedalListView> presenter(MyMedalListPresenter presenter);
}
