/*
 * Collects the old password, the new one and its confirmation. Valid input goes to
 * RevisePwdPresenter.user_password_old. The checks stop at the first failure, and each failure
 * hides the keyboard and shows one toast. A check box switches all three fields between masked and
 * plain text. On success the presenter calls revisePwdSuccess, which closes the screen.
 */
package com.selleno.aventon.modules.my.pwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.KeyboardUtils;
import com.selleno.aventon.base.common.utils.ToastUtils;

import javax.inject.Inject;

/**
 * 修改密码
 * The old password, the new one and its confirmation are checked here as on the register screen,
 * then sent through RevisePwdPresenter.
 */
public class RevisePwdActivity extends BaseActivity<RevisePwdView> implements RevisePwdView {

    @Inject
    RevisePwdPresenter mPresenter;

    @BindView(R.id.old_pwd)
    EditText mOldPwd;

    @BindView(R.id.pwd)
    EditText mPwd;

    @BindView(R.id.confirm_pwd)
    EditText mConfirmPwd;

    @BindView(R.id.pwd_hidden)
    CheckBox mPwdHidden;

    @BindView(R.id.save)
    Button mSave;

    @Override
    protected BasePresenter<RevisePwdView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.revise_pwd_title));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        // Checked shows the three passwords as plain text, unchecked masks them.
        mPwdHidden.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // All three fields always share one mode, so they never disagree after a toggle.
            for (EditText input : new EditText[]{mOldPwd, mPwd, mConfirmPwd}) {
                input.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end of the text after the transformation change.
                input.setSelection(input.length());
            }
        });

        setOnClick(mSave, view -> {
            // All three values are trimmed, so surrounding spaces never count: " 12345 " becomes
            // five characters.
            String oldPwd = mOldPwd.getText().toString().trim();
            String pwd = mPwd.getText().toString().trim();
            String confirmPwd = mConfirmPwd.getText().toString().trim();
            // Same order and messages as RegisterActivity: length first, then the confirmation.
            if (TextUtils.isEmpty(oldPwd)) {
                KeyboardUtils.hideSoftInput(RevisePwdActivity.this);
                ToastUtils.showLong(R.string.pwd_hint_toast);
                return;
            }
            // Example: "12345" is five characters and shows error_32. An empty new password also
            // stops here.
            if (pwd.length() < 6) {
                KeyboardUtils.hideSoftInput(RevisePwdActivity.this);
                ToastUtils.showLong(R.string.error_32);
                return;
            }
            // Compared after trimming: "abc123" against "abc124" shows error_03.
            if (!pwd.equals(confirmPwd)) {
                KeyboardUtils.hideSoftInput(RevisePwdActivity.this);
                ToastUtils.showLong(R.string.error_03);
                return;
            }
            // Locally, the old password is only checked for being non-empty; whether it is right
            // is decided by the server.
            mPresenter.user_password_old(oldPwd, pwd);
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
    public void revisePwdSuccess() {
        // Only closes the screen; the success toast comes from the presenter.
        finish();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_revise_pwd;
    }
}
