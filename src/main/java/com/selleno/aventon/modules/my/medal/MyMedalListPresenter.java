/*
 * Loads the medal list and hands it to the view. medal_list calls the API, binds the stream to the
 * view's activity lifecycle and delivers results on the main thread. A list goes to setSuccess,
 * and an app error code goes to setFail.
 */
package com.selleno.aventon.modules.my.medal;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.MedalBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class MyMedalListPresenter extends BasePresenter<MyMedalListView> {
    @Inject
    public MyMedalListPresenter() {
    }

    public void medal_list() {
        mApi.getReq().medal_list()
                .observeOn(Schedulers.io())
                .compose(this.get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<MedalBean>>() {
                    @Override
                    public void onNext(List<MedalBean> medalBeanList) {
                        get().setSuccess(medalBeanList);
                    }

                    // Only app error codes are routed to setFail here; no other error handler is
                    // overridden.
                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        get().setFail();

                    }
                });
    }
}
