/*
 * Fetches the Me tab's data through AppApiManager for MyView. medal_list hands at most the first
 * four medals to the view. msg_hot does not call the view; instead it publishes the result as a
 * MsgHotEvent on RxBus, which MyFragment receives. Both requests are bound to the fragment's
 * lifecycle via get().getBaseFragment(), so a view must be attached and must return its fragment.
 */
package com.selleno.aventon.modules.my;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.network.AppApiManager;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.MedalBean;
import com.selleno.aventon.network.parameter.bean.MsgHotBean;
import com.selleno.aventon.send.MsgHotEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * 我的 p层
 */
public class MyPresenter extends BasePresenter<MyView> {

    @Inject
    AppApiManager mApi;

    @Inject
    public MyPresenter() {

    }

    /**
     * 勋章列表
     */
    public void medal_list() {
        mApi.getReq().medal_list()
                .observeOn(Schedulers.io())
                .compose(get().getBaseFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<MedalBean>>() {
                    @Override
                    public void onNext(List<MedalBean> medalBeans) {
                        // If the server returns seven medals, subList(0, 4) passes the first four
                        // as a view over the original list. Lists of four or fewer are passed on
                        // unchanged.
                        if (medalBeans.size() > 4) {
                            get().medal_list_success(medalBeans.subList(0, 4));
                        } else {
                            get().medal_list_success(medalBeans);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        get().medal_list_fail();
                    }
                });
    }

    /**
     * 系统消息红点
     */
    public void msg_hot() {
        mApi.getReq().msg_hot()
                .observeOn(Schedulers.io())
                .compose(get().getBaseFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<MsgHotBean>() {
                    @Override
                    public void onNext(MsgHotBean msgHotBean) {
                        // A null bean sends no event, so the dot keeps its current state.
                        // Otherwise MyFragment shows or hides the dot from getUserNum().
                        if (msgHotBean != null) {
                            MsgHotEvent msgHotEvent = new MsgHotEvent();
                            msgHotEvent.msgHotBean = msgHotBean;
                            RxBus.send(msgHotEvent);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                    }
                });
    }
}
