/*
 * Runs the two network calls of the feedback details screen: feedback loads one feedback by id,
 * and feedback_msg posts a reply wrapped in FeedBackMsgBody. Each call is bound to the view
 * activity's lifecycle, gives its subscriber a new LoadingDialog for that activity, and delivers
 * on the Android main thread. There onNext hands the response to the matching success callback on
 * the view.
 */
package com.selleno.aventon.modules.my.feedback.details;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.FeedBackDetails;
import com.selleno.aventon.network.parameter.bean.FeedBackMsgBean;
import com.selleno.aventon.network.parameter.req.FeedBackMsgBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads one feedback with its replies, and sends a reply, for FeedBackDetailsView.
 */
public class FeedBackDetailsPresenter extends BasePresenter<FeedBackDetailsView> {

    @Inject
    public FeedBackDetailsPresenter() {

    }

    //反馈详情
    public void feedback(String id) {
        mApi.getReq().feedback(id).observeOn(Schedulers.io()).compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<FeedBackDetails>(new LoadingDialog(get().getBaseActivity())) {
            @Override
            public void onNext(FeedBackDetails feedBackDetails) {
                get().feedbackSuccess(feedBackDetails);
            }

            // An app error code is dropped here; the view gets no callback, so its header, grid
            // and reply list stay unfilled.
            @Override
            protected void onAppErrorCode(int code, String msg) {
            }
        });
    }

    //回复反馈
    public void feedback_msg(String feedbackId, String msg) {
        mApi.getReq().feedback_msg(new FeedBackMsgBody(feedbackId, msg)).observeOn(Schedulers.io()).compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<FeedBackMsgBean>(new LoadingDialog(get().getBaseActivity())) {
            @Override
            public void onNext(FeedBackMsgBean feedBackMsgBean) {
                get().feedbackMsgSuccess(feedBackMsgBean);
            }

            // The view is not told about an error code either, so the typed reply stays in the box
            // and no row is added.
            @Override
            protected void onAppErrorCode(int code, String msg) {
            }
        });
    }
}
