/*
 * Binds MoreReplyPresenter as BasePresenter<MoreReplyView>, with one instance for each activity
 * scope.
 */
package com.selleno.aventon.modules.found.more;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MoreReplyModule {
  @ActivityScoped
  @Binds
  abstract BasePresenter<MoreReplyView> presenter(MoreReplyPresenter presenter);
}
