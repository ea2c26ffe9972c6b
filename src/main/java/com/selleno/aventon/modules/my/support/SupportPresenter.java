/*
 * Presenter for the support screen that holds an injected AppApiManager and adds no methods of its
 * own.
 */
package com.selleno.aventon.modules.my.support;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.network.AppApiManager;

import javax.inject.Inject;

public class SupportPresenter extends BasePresenter<SupportView> {

    /**
     * Hides a field of the same name in BasePresenter; the factory and injector fill both.
     */
    @Inject
    AppApiManager mApi;

    @Inject
    public SupportPresenter() {
    }
}
