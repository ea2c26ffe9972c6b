/*
 * Holds the registration body and sends the registration email for it. The activity supplies the
 * body once and then calls send_forget_password_email from its link and its button. The email
 * dialog calls onUpdateEmail. Every path sends the same stored body, and results come back on the
 * main thread.
 */
package com.selleno.aventon.modules.register.success;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.modules.dialog.UpdateEmailDailog;
import com.selleno.aventon.network.AppApiManager;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.req.RegisterBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SuccessRegisterPresenter extends BasePresenter<SuccessRegisterView> implements UpdateEmailDailog.OnUpdateEmailDialog {

    @Inject
    AppApiManager mApi;

    @Inject
    public SuccessRegisterPresenter() {
    }

    /**
     * This is the same object as the activity's intent extra. onUpdateEmail edits it in place, so
     * later resends carry the new email.
     */
    private RegisterBody registerBean;

    public void setRegisterBean(RegisterBody registerBean) {
        this.registerBean = registerBean;
    }

    public void send_forget_password_email() {
        // Posts the stored body to send_register_email. bindToLifecycle ties the request to the
        // view's activity, and a new LoadingDialog for that activity is handed to the subscriber.
        mApi.getReq().send_register_email(registerBean)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String s) {
                        // Any successful reply shows toast_01. The returned string is not read.
                        ToastUtils.showLong(SuccessRegisterPresenter.this.get().getBaseActivity().getString(R.string.toast_01));
                    }

                    // Left empty, so after AppRemoteSubscriber's own toast for known codes nothing
                    // more happens here.
                    @Override
                    protected void onAppErrorCode(int errorCode, String error) {

                    }
                });
    }

    @Override
    public void onUpdateEmail(String text) {
        // The email is overwritten before sending, so this request and every later resend use the
        // address typed in the dialog.
        registerBean.email = text;
        send_forget_password_email();
    }
}
