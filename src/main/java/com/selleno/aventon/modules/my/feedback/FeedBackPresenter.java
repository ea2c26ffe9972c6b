/*
 * Fetches one page of feedback and passes the result to the attached view. The request comes from
 * mApi, is bound to the view activity's lifecycle, and is delivered on the Android main thread so
 * the view can update its widgets.
 */
package com.selleno.aventon.modules.my.feedback;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.FeedBackBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the rider's feedback list for FeedBackView.
 */
public class FeedBackPresenter extends BasePresenter<FeedBackView> {

    @Inject
    public FeedBackPresenter() {

    }

    //反馈列表
    public void feedback_list(int pageNum, int pageSize) {
        // Every page goes to setSuccess, including an empty one. Errors go to setFail.
        mApi.getReq().feedback_list(String.valueOf(pageNum), String.valueOf(pageSize)).observeOn(Schedulers.io()).compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<FeedBackBean>() {
            @Override
            public void onNext(FeedBackBean feedBackBean) {
                get().setSuccess(feedBackBean);
            }

            // code and msg are not passed on, so the view only learns that the page failed.
            @Override
            protected void onAppErrorCode(int code, String msg) {
                get().setFail();
            }
        });
    }
}
