/*
 * Dagger module that binds FAQPresenter as the BasePresenter<FAQView>, with one instance per
 * activity scope.
 */
package com.selleno.aventon.modules.my.faq;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FAQModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<FAQView> presenter(FAQPresenter presenter);
}
