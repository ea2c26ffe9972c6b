/*
 * Presenter with no logic of its own; its API manager is set through BasePresenter injection.
 */
package com.selleno.aventon.modules.login.bind;

import com.selleno.aventon.base.common.BasePresenter;

import javax.inject.Inject;

public class WatchChoosePresenter extends BasePresenter<WatchChooseView> {

    @Inject
    public WatchChoosePresenter() {
    }

}
