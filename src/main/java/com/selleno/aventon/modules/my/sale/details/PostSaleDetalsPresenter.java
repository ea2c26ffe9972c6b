/*
 * Presenter for the store details screen; it adds nothing to BasePresenter, and its api field is
 * set by injection after construction.
 */
package com.selleno.aventon.modules.my.sale.details;

import com.selleno.aventon.base.common.BasePresenter;

import javax.inject.Inject;

public class PostSaleDetalsPresenter extends BasePresenter<PostSaleDetalsView> {

    @Inject
    public PostSaleDetalsPresenter() {
    }

}
