/*
 * Presenter that sends the forgot-password request for a given address and shows a long toast when
 * a response arrives. The request is bound to the view's activity lifecycle and runs through an
 * AppRemoteSubscriber that is given a LoadingDialog.
 */
package com.selleno.aventon.modules.login.forget;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.network.AppRemoteSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> {

    @Inject
    public ForgetPwdPresenter() {

    }

    /**
     * 忘记密码发送邮件
     */
    public void send_forget_password_email(String email) {
        // get() returns the attached view and is read twice, for the lifecycle transformer and for
        // the dialog, so a view must be attached when this is called.
        mApi.getReq().send_forget_password_email(email)
                //切换到IO线程处理数据逻辑
                .observeOn(Schedulers.io())
                //绑定生命周期
                .compose(get().getBaseActivity().bindToLifecycle())
                //返回主线程 处理UI
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String string) {
                        // The response string is not used; any emitted value triggers the same
                        // toast.
                        ToastUtils.showLong(R.string.toast_01);

                    }
                    @Override
                    protected void onAppErrorCode(int errorCode, String msg) {

                    }
                });

    }


}
