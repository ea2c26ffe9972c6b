/*
 * Makes Dagger supply MessagePresenter wherever a BasePresenter<MessageView> is requested, under
 * the ActivityScoped scope.
 */
package com.selleno.aventon.modules.my.msg;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MessageModule {
    @Binds
    @ActivityScoped
    abstract BasePresenter<MessageView> presenter(MessagePresenter presenter);
}
