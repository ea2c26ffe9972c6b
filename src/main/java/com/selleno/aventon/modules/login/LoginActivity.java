/*
 * The login screen. It checks that the email and password fields are filled in and asks for
 * storage, Bluetooth and location permissions. It then hands the credentials to the injected
 * presenter, whether or not those permissions were granted. The presenter runs the login request
 * chain and calls loginSuccess, which closes the screen. On start, processLogic refills both
 * fields from the login body that the presenter saved in Hawk after an earlier successful login. A
 * checkbox switches the password between masked and plain text.
 */
package com.selleno.aventon.modules.login;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.LocalFileUtils;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.modules.login.forget.ForgetPwdActivity;
import com.selleno.aventon.modules.register.RegisterActivity;
import com.selleno.aventon.network.parameter.req.LoginBody;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity<LoginView> implements LoginView {

    /**
     * Filled by LoginActivity_MembersInjector and returned from createPresenter, so the base
     * activity gets this same instance.
     */
    @Inject
    LoginPresenter presenter;
    @Inject
    LocalFileUtils localFileUtils;

    /**
     * Assigned by LoginActivity_ViewBinding; the click handler and loginReq both read it.
     */
    @BindView(R.id.pwd)
    EditText mPwd;
    @BindView(R.id.login_hidden)
    CheckBox mLoginHidden;
    @BindView(R.id.email)
    EditText mEmail;


    @Override
    protected BasePresenter<LoginView> createPresenter() {
        return presenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.register,view-> ActivityUtils.startActivity(RegisterActivity.class));
        setOnClick(R.id.forget_pwd,view-> ActivityUtils.startActivity(ForgetPwdActivity.class));
        // Validation runs before any permission prompt. An empty email is reported first, so with
        // both fields blank only the email toast appears.
        setOnClick(R.id.login_binding,view->{
            // Both values are trimmed, so a password made only of spaces counts as empty.
            String email = mEmail.getText().toString().trim();
            String pwd = mPwd.getText().toString().trim();
            if(TextUtils.isEmpty(email)){
                ToastUtils.showLong(R.string.email_hint_toast);
                return;
            }
            if(TextUtils.isEmpty(pwd)){
                ToastUtils.showLong(R.string.pwd_hint_toast);
                return;
            }
            // The array has 6 slots on API 29 and up and 5 below that. The first five entries are
            // the same on every version.
            String[]  array = new  String[Build.VERSION.SDK_INT >= 29?6 :5 ];
            array[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
            array[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            array[2] = Manifest.permission.BLUETOOTH;
            array[3] = Manifest.permission.ACCESS_FINE_LOCATION;
            array[4] = Manifest.permission.ACCESS_COARSE_LOCATION;
            if (Build.VERSION.SDK_INT >= 29) {
                array[array.length-1] = Manifest.permission.READ_EXTERNAL_STORAGE;
            }
            // This runs after the API 29 branch and overwrites the same last slot. On API 33, for
            // example, the sixth entry ends up as BLUETOOTH_CONNECT.
            if (Build.VERSION.SDK_INT >= 31) {
                array[array.length-1] =  Manifest.permission.BLUETOOTH_CONNECT;
            }
            // Login is not started here; both permission callbacks below call loginReq.
            requestPermissions(array);
        });
        mLoginHidden.setOnCheckedChangeListener((buttonView, isChecked) -> {
            loginHiddenClick(isChecked);
        });
    }

    @Override
    public void onAllPermissionsGranted(Object any) {
        loginReq();
    }

    /**
     * Reads the fields again instead of reusing the values checked in the click handler, so text
     * edited while the permission dialog was open is what gets sent. Phone and verification code
     * are passed as empty strings, making this an email-and-password login.
     */
    private void loginReq(){
        String email = mEmail.getText().toString().trim();
        String pwd = mPwd.getText().toString().trim();
        presenter.login(email,"",pwd,"");
    }

    // Login proceeds even when permissions are denied
    @Override
    public void onPermissionsDenied(ArrayList<String> deniedPermissions, ArrayList<String> permanentDeniedPermissions) {
        ToastUtils.showLong(getString(R.string.error_26));
        loginReq();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * A checked box shows the password as plain text and an unchecked box masks it. Setting the
     * selection keeps the caret after the last character once the transformation is swapped.
     */
    private void loginHiddenClick(boolean isHidden){
        mPwd.setTransformationMethod(isHidden? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        mPwd.setSelection(mPwd.length());
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // This key is written by LoginPresenter after the first request succeeds. It is null
        // before any successful login, and then the fields stay empty.
        LoginBody loginBody = Hawk.get("ACTION_KEY_LOGIN_BEAN");
        if (null != loginBody) {
            mEmail.setText(loginBody.email);
            mPwd.setText(loginBody.password);
        }
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    /**
     * Called by LoginPresenter once the user data request, the last step of the chain, succeeds.
     */
    @Override
    public void loginSuccess() {
        finish();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }
}
