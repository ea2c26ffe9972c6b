/*
 * Dagger module binding RecordSharePresenter as the activity-scoped BasePresenter of
 * RecordShareView, so requests for the base type receive that presenter.
 */
package com.selleno.aventon.modules.record.share;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RecordShareModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<RecordShareView> presenter(
            RecordSharePresenter RecordSharePresenter);
}
