package com.selleno.aventon.modules.my.sale.map;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

/**
 * Binds PostSaleMapPresenter as the BasePresenter<PostSaleMapView> for this screen, one instance
 * per activity scope.
 */
@Module
public abstract class PostSaleMapModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<PostSaleMapView> presenter(PostSaleMapPresenter presenter);

}
