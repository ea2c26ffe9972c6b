/*
 * Dagger module that binds NicknamePresenter as the BasePresenter<NicknameView>, held under
 * ActivityScoped.
 */
package com.selleno.aventon.modules.login.nickname;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NicknameModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<NicknameView> presenter(NicknamePresenter presenter);

}
