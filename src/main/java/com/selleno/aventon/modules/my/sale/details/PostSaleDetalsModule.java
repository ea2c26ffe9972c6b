/*
 * Tells Dagger to supply PostSaleDetalsPresenter wherever BasePresenter<PostSaleDetalsView> is
 * requested, with one instance per activity scope.
 */
package com.selleno.aventon.modules.my.sale.details;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class  PostSaleDetalsModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<PostSaleDetalsView> presenter(PostSaleDetalsPresenter presenter);
}
