/*
 * Screen that takes an email address and asks the presenter to send a password-reset email to it.
 * The injected presenter reaches the base class through createPresenter. Each text change enables
 * the send button exactly when the trimmed input passes RegexUtils.isEmail. A click passes the
 * same trimmed text to send_forget_password_email, which runs the request and shows the result.
 */
package com.selleno.aventon.modules.login.forget;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.RegexUtils;

import javax.inject.Inject;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdView> implements ForgetPwdView {

    /**
     * Set by ForgetPwdActivity_MembersInjector; createPresenter returns this field unchanged, so
     * it is still null if injection has not run yet.
     */
    @Inject
    ForgetPwdPresenter mPresenter;

    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.send)
    Button mSend;


    @Override
    protected BasePresenter<ForgetPwdView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        //忘记密码

        mEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s and trims it first, so leading or trailing spaces
                // never decide whether the button is enabled.
                mSend.setEnabled(RegexUtils.isEmail(mEmail.getText().toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //发送邮箱
        setOnClick(mSend, view -> {

            // Trimmed the same way as in the watcher, so the address sent is the same text that
            // enabled the button.
            String trim = mEmail.getText().toString().trim();
            mPresenter.send_forget_password_email(trim);
        });

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }


    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_forget_pwd;
    }

}
