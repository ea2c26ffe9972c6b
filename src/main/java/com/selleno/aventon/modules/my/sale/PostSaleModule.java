/*
 * Binds PostSalePresenter as the BasePresenter<PostSaleView> requested within the activity scope,
 * keeping one instance per scope.
 */
package com.selleno.aventon.modules.my.sale;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PostSaleModule {

    @Binds
    @ActivityScoped
    abstract BasePresenter<PostSaleView> presenter(PostSalePresenter presenter);

}
