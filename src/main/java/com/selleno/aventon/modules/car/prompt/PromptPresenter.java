/*
 * Sends the prompt screen's four fault-message requests through mApi and reports back to the
 * attached PromptView through get(). Each request is tied to the view's activity lifecycle and
 * answered on the main thread. Details, clear and delete show a LoadingDialog while running; clear
 * and delete both finish by calling the view's bike_exception_clear to reload.
 */
package com.selleno.aventon.modules.car.prompt;

import android.view.View;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.modules.dialog.ErrorDialog;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.BikeBean;
import com.selleno.aventon.network.parameter.bean.BikerExceptionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads, clears and deletes the bike's fault messages for PromptView.
 */
public class PromptPresenter extends BasePresenter<PromptView> {

    /**
     * Empty because mApi is set after construction, so it cannot be used here.
     */
    @Inject
    public PromptPresenter() {

    }

    //车辆故障消息
    public void bike_list(int pageNum, int pageSize) {
        // Every page goes to setSuccess, including an empty one. Errors go to setFail.
        mApi.getReq().bike_list(String.valueOf(pageNum), String.valueOf(pageSize)).observeOn(Schedulers.io()).compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<BikerExceptionBean>() {
            // The bean is passed through unchanged; PromptActivity uses pageNum to choose between
            // replacing and appending.
            @Override
            public void onNext(BikerExceptionBean bikerExceptionBean) {
                get().setSuccess(bikerExceptionBean);
            }

            @Override
            protected void onAppErrorCode(int code, String msg) {
                get().setFail();
            }
        });
    }

    //故障详情，服务器同时标为已读
    public void bike(BikerExceptionBean.BikerException bikerException, View readStatus) {
        // bindToLifecycle ends the stream with the activity, so onNext does not reach a view that
        // is gone.
        mApi.getReq().bike(bikerException.id).observeOn(Schedulers.io()).compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<BikeBean>(new LoadingDialog(get().getBaseActivity())) {
            @Override
            public void onNext(BikeBean bikeBean) {
                // The row's dot is hidden in place, without reloading the list.
                bikerException.read = bikeBean.read;
                // Uses the same getRead() rule as PromptAdapter.convert, so the tapped row matches
                // what a later rebind would draw.
                readStatus.setVisibility(bikerException.getRead() ? View.VISIBLE : View.INVISIBLE);
                // The title formats error_ble_01 with the code, the same string the row shows for
                // that code.
                new ErrorDialog(get().getBaseActivity())
                        .setTitle(get().getBaseActivity().getString(R.string.error_ble_01, bikeBean.code))
                        .setDescribe(bikeBean.desc)
                        .setSolution(bikeBean.solve).show();
            }

            @Override
            protected void onAppErrorCode(int code, String msg) {
            }
        });
    }

    //清空车辆故障消息
    public void bike_exception_clear() {
        // Takes no id: every message is cleared on the server.
        mApi.getReq().bike_exception_clear().observeOn(Schedulers.io()).compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
            @Override
            public void onNext(String msg) {
                get().bike_exception_clear();
            }

            @Override
            protected void onAppErrorCode(int code, String msg) {
            }
        });
    }

    //删除一条车辆故障消息
    public void del(String id) {
        mApi.getReq().del_bike_exception(id).observeOn(Schedulers.io()).compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
            @Override
            public void onNext(String s) {
                // The whole list is reloaded from the server rather than the row being removed
                // locally.
                ToastUtils.showLong(R.string.delete_success);
                get().bike_exception_clear();
            }

            @Override
            protected void onAppErrorCode(int code, String msg) {
            }
        });
    }
}
