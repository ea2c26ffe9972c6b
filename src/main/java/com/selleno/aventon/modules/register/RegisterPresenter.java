/*
 * Holds the sign-up network call and the live form check. send_register_email wraps the form
 * values in a RegisterBody and sends them through mApi. It ties the stream to the activity
 * lifecycle, shows a LoadingDialog, and on success opens SuccessRegisterActivity with the body
 * attached. combineLatest watches four text fields and pushes a validity flag to the view through
 * setRegisterBtn. Both methods rely on get() returning the attached view.
 */
package com.selleno.aventon.modules.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.RegexUtils;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.modules.register.success.SuccessRegisterActivity;
import com.selleno.aventon.network.AppApiManager;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.req.RegisterBody;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RegisterPresenter  extends BasePresenter<RegisterView> {

    /**
     * This is the presenter's own field, filled by RegisterPresenter_MembersInjector;
     * send_register_email reads this one.
     */
    @Inject
    AppApiManager mApi;

    @Inject
    public RegisterPresenter() {
    }

    /**
     * 注册
     * @param name 昵称
     * @param city 城市
     * @param country 国家
     * @param email 邮箱
     * @param gender 性别
     * @param password 密码
     */
    public void send_register_email(String name,String city, String country, String email, int gender, String password) {
        RegisterBody registerBean = new RegisterBody(name,city,country,email,gender,password);
        // bindToLifecycle ends the request along with the activity. Results are observed on the
        // main thread because onNext starts an activity.
        mApi.getReq().send_register_email(registerBean).observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    protected void onAppErrorCode(int code, String message) {

                    }

                    @Override
                    public void onNext(String s) {


                        Bundle bundle = new Bundle();
                        // The body built above is passed on as a Parcelable under the key
                        // registerBean, so the success screen gets the exact submitted values,
                        // password included.
                        bundle.putParcelable("registerBean", registerBean);
                        ActivityUtils.startActivity(bundle,SuccessRegisterActivity.class);

                    }
                });
    }

    public void combineLatest(EditText mEmail, EditText mPwd, EditText mConfirmPwd, TextView mCity) {

        // Emits only after all four sources have emitted. textChanges emits the current text on
        // subscription, so a first result arrives right away. City triggers a re-check but does
        // not affect the result.
        Observable.combineLatest(RxTextView.textChanges(mEmail),
                RxTextView.textChanges(mPwd),
                RxTextView.textChanges(mConfirmPwd),
                RxTextView.textChanges(mCity), (charSequence, charSequence2, charSequence3, charSequence4) -> {

            // Values are read from the widgets, not from the lambda arguments. Example: a valid
            // email with "123456" and "654321" gives true, because equality is checked only in the
            // activity's click handler.
            boolean is_email = RegexUtils.isEmail(mEmail.getText());
            boolean is_pwd = !TextUtils.isEmpty(mPwd.getText().toString().trim()) && mPwd.getText().toString().trim().length() >= 6;
            boolean is_confirm = !TextUtils.isEmpty(mConfirmPwd.getText().toString().trim()) && mConfirmPwd.getText().toString().trim().length() >= 6;

            return is_email && is_pwd && is_confirm;

        }).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                get().setRegisterBtn(aBoolean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
