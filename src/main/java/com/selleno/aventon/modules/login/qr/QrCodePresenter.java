/*
 * Sends a scanned code to one of two remote endpoints, wrapped in a BikeQrCodeBody. Each request
 * is tied to the activity lifecycle and shows a LoadingDialog through AppRemoteSubscriber while it
 * runs. Results are handled on the main thread and reported through the QrCodeView callbacks.
 * bike_verify_qrcode reports success or failure. bike_add_bluetooth_white shows a toast on
 * success, and either outcome calls bike_verify_qrcode_fail, which restarts scanning in the
 * activity.
 */
package com.selleno.aventon.modules.login.qr;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.req.BikeQrCodeBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * <pre>
 *     desc   : 二维码
 * </pre>
 */
public class QrCodePresenter extends BasePresenter<QrCodeView> {

    @Inject
    public QrCodePresenter() {
    }

    public void bike_verify_qrcode(String qrcode) {
        BikeQrCodeBody body = new BikeQrCodeBody(qrcode);
        // bindToLifecycle ties the subscription to the activity's lifecycle. The last observeOn
        // moves the callbacks to the main thread, so they can touch views and show toasts.
        mApi.getReq().bike_verify_qrcode(body)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String s) {
                        // Hands back the code that was sent, not the response s.
                        QrCodePresenter.this.get().bike_verify_qrcode_success(qrcode);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMsg) {
                        // The error code and message are not used here. Any application error only
                        // triggers the view's failure path.
                        QrCodePresenter.this.get().bike_verify_qrcode_fail();
                    }
                });
    }

    public void bike_add_bluetooth_white(String qrcode) {
        BikeQrCodeBody body = new BikeQrCodeBody(qrcode);
        mApi.getReq().bike_add_bluetooth_white(body)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String s) {
                        ToastUtils.showShort(R.string.addSuccess);
                        // After a successful add, this callback is reused so the scanner restarts
                        // and another code can be added.
                        QrCodePresenter.this.get().bike_verify_qrcode_fail();
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMsg) {
                        QrCodePresenter.this.get().bike_verify_qrcode_fail();
                    }
                });
    }
}
