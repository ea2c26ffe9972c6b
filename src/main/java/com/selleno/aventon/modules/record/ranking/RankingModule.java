/*
 * Dagger module that binds RankingPresenter as the activity-scoped BasePresenter<RankingView> for
 * the ranking screen.
 */
package com.selleno.aventon.modules.record.ranking;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RankingModule {

    @Binds
    @ActivityScoped
    abstract BasePresenter<RankingView> presenter(RankingPresenter presenter);

}
