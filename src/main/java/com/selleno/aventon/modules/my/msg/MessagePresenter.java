/*
 * Drives the network calls behind the post-notice screen for a MessageView: it loads pages of
 * notices, opens one post in its detail screen and clears every notice. Each request goes through
 * mApi, delivers its result on the main thread and is tied to the view's activity lifecycle
 * through bindToLifecycle. Results reach the screen only through get(), so a view must be attached
 * before any of these methods is called.
 */
package com.selleno.aventon.modules.my.msg;

import android.os.Bundle;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.modules.found.details.FoundDetailsActivity;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.MessageBean;
import com.selleno.aventon.network.parameter.bean.PostedListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenter<MessageView> {

    @Inject
    public MessagePresenter() {

    }

    /**
     * Lets only one page request run at a time; it is set just before the call and cleared in both
     * onNext and onAppErrorCode.
     */
    private boolean isRequest = false;

    //获取帖子通知列表
    public void posted_notice_list(int pageNum, int pageSize) {
        // A second call while a page is still loading, such as a scroll and a pull firing
        // together, returns here without sending anything.
        if (isRequest) {
            return;
        }
        synchronized (this) {
            isRequest = true;
            mApi.getReq().posted_notice_list(String.valueOf(pageNum), String.valueOf(pageSize)).observeOn(Schedulers.io()).compose(get().getBaseActivity().bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<MessageBean>() {
                @Override
                public void onNext(MessageBean messageBean) {
                    get().setSuccess(messageBean);
                    get().addPageNum();

                    isRequest = false;
                }

                @Override
                protected void onAppErrorCode(int code, String msg) {
                    get().setFail();
                    isRequest = false;
                }
            });
        }
    }

    //帖子详情
    public void posted(String postedId) {
        mApi.getReq().posted(postedId).observeOn(Schedulers.io()).compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<PostedListBean.PostedList>(new LoadingDialog(get().getBaseActivity())) {
            @Override
            public void onNext(PostedListBean.PostedList postedList) {
                Bundle bundle = new Bundle();
                // The post is stamped with the id that was asked for, so the detail screen reads
                // the id of the notice the user tapped.
                postedList.id = postedId;
                // The "postedList" key must match the key the detail screen reads from its extras.
                bundle.putParcelable("postedList", postedList);
                ActivityUtils.startActivity(bundle, FoundDetailsActivity.class);
            }

            @Override
            protected void onAppErrorCode(int code, String msg) {
            }
        });
    }

    //一键清空推送消息
    public void posted_notice_clear() {
        mApi.getReq().posted_notice_clear().observeOn(Schedulers.io()).compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
            @Override
            public void onNext(String msg) {
                get().posted_notice_clear_success();
            }

            @Override
            protected void onAppErrorCode(int code, String msg) {
            }
        });
    }
}
