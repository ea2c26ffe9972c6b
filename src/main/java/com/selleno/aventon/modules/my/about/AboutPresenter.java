package com.selleno.aventon.modules.my.about;

import com.selleno.aventon.base.common.BasePresenter;

import javax.inject.Inject;

/**
 * 关于
 * The screen shows only local values, so nothing is requested.
 */
public class AboutPresenter extends BasePresenter<AboutView> {

    @Inject
    public AboutPresenter() {

    }
}
