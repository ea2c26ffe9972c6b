/*
 * Makes the system-message network calls for a SystemNewsView: load a page, mark one message read,
 * mark all read and delete one. Results come back on the main thread, and msg_list, msg_clear and
 * del are tied to the activity lifecycle. Both mark-all and delete end in the view's msg_clear,
 * which reloads the list from the top.
 */
package com.selleno.aventon.modules.my.news;

import android.view.View;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.SystemNewsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SystemNewsPresenter extends BasePresenter<SystemNewsView> {

    @Inject
    public SystemNewsPresenter() {

    }

    //系统消息已读
    public void msg_hot_clear(SystemNewsBean.Message message,View view) {
        mApi.getReq().msg_hot_clear(message.id,"4").observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<String>() {
            @Override
            public void onNext(String msg) {
                // The message is the same object the adapter holds, so a later rebind of the row
                // reads the new status.
                message.readStatus = "1";
                // The dot is hidden directly because the adapter is not told to redraw the row.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            protected void onAppErrorCode(int code, String msg) {
            }
        });
    }

    //获取系统消息
    public void msg_list(int pageNum, int pageSize) {
        mApi.getReq().msg_list(String.valueOf(pageNum), String.valueOf(pageSize)).observeOn(Schedulers.io()).compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<SystemNewsBean>() {
            @Override
            public void onNext(SystemNewsBean systemNewsBean) {
                get().setSuccess(systemNewsBean);
            }

            @Override
            protected void onAppErrorCode(int code, String msg) {
                get().setFail();
            }
        });
    }

    public void msg_clear(){
        mApi.getReq().msg_clear().observeOn(Schedulers.io()).compose(get().getBaseActivity().bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
            @Override
            public void onNext(String msg) {
                get().msg_clear();
            }

            @Override
            protected void onAppErrorCode(int code, String msg) {
            }
        });
    }

    public void del(String id) {
        mApi.getReq().delete_msg(id).observeOn(Schedulers.io()).compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
            @Override
            public void onNext(String s) {
                ToastUtils.showLong(R.string.delete_success);
                get().msg_clear();
            }

            @Override
            protected void onAppErrorCode(int code, String msg) {
            }
        });
    }
}
