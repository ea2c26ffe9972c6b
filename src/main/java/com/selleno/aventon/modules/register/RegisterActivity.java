/*
 * Runs the sign-up screen. Fields are bound from activity_register, and the presenter and file
 * helper arrive by injection. processLogic builds the city dialog, whose choice is stored in
 * country and echoed in the address label. The register button checks the email, then the password
 * length, then the confirmation. Only when all three pass does it hand city, country, email,
 * gender code and trimmed password to the presenter, with an empty name. Checkboxes toggle
 * password masking, and the two text links open H5Activity with different type extras.
 */
package com.selleno.aventon.modules.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.KeyboardUtils;
import com.selleno.aventon.base.common.utils.LocalFileUtils;
import com.selleno.aventon.base.common.utils.RegexUtils;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.modules.dialog.CityDialog;
import com.selleno.aventon.modules.h5.H5Activity;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity<RegisterView> implements RegisterView, CompoundButton.OnCheckedChangeListener, CityDialog.OnCityDialogListener {

    @Inject
    RegisterPresenter mPresenter;

    @Inject
    LocalFileUtils localFileUtils;

    @BindView(R.id.pwd)
    EditText mPwd;

    @BindView(R.id.pwd_hidden)
    CheckBox mPwdHidden;

    @BindView(R.id.confirm_pwd)
    EditText mConfirmPwd;

    @BindView(R.id.confirm_pwd_hidden)
    CheckBox mPwdConfirmHidden;

    @BindView(R.id.email)
    EditText mEmail;

    @BindView(R.id.xieyi)
    TextView mXieYi;

    @BindView(R.id.country_address)
    TextView mCountryAddress;

    @BindView(R.id.register)
    Button mRegister;

    @BindView(R.id.city)
    EditText mCity;

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    /**
     * Created in processLogic. The address click handler uses it, so that step must have run
     * before any click.
     */
    private CityDialog cityDialog;

    /**
     * Last city dialog choice. It is null until onChooseCity first runs, and it is sent as-is with
     * the registration.
     */
    private String country;

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_register;
    }

    @Override
    protected BasePresenter<RegisterView> createPresenter() {
        // Returns the injected field, so injection has to happen before the base class asks for
        // the presenter, or null is returned.
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("");
    }

    @Override
    protected void setListener() {
        mPwdHidden.setOnCheckedChangeListener(this);
        mPwdConfirmHidden.setOnCheckedChangeListener(this);

        setOnClick(mCountryAddress, view -> {
            // Hands the dialog the previous choice before showing it; before any choice this is
            // null.
            cityDialog.setCurrentItem(country);
            cityDialog.show();
        });

        setOnClick(mRegister, view -> {

            // Email is checked first, so a bad email hides any password error. The raw, untrimmed
            // text goes to the regex and later to the request.
            if (!RegexUtils.isEmail(mEmail.getText())) {
                ToastUtils.showLong(R.string.error_01);
                KeyboardUtils.hideSoftInput(RegisterActivity.this);
                return;
            }

            // Becomes true only when the trimmed confirmation is non-empty and equal to the
            // trimmed password; for example "abc123 " and "abc123" match after trimming.
            boolean is_pwd = false;

            if (!TextUtils.isEmpty(mConfirmPwd.getText().toString().trim()) && mConfirmPwd.getText().toString().trim().equals(mPwd.getText().toString().trim())) {
                is_pwd = true;
            }

            // Length is tested before the match result is used: "abc12" (5 characters) shows
            // error_32 even if the confirmation is identical.
            if (mPwd.getText().toString().trim().length() < 6) {
                KeyboardUtils.hideSoftInput(RegisterActivity.this);
                ToastUtils.showLong(R.string.error_32);
                return;
            }

            if (!is_pwd) {
                ToastUtils.showLong(R.string.error_03);
                KeyboardUtils.hideSoftInput(RegisterActivity.this);
                return;
            }

            // Gender codes sent, as the profile reads them: sex_man gives 1; sex_keep, any other
            // button or no selection gives 3.
            int sex = 0;
            if (mRadioGroup.getCheckedRadioButtonId() == R.id.sex_man) {
                sex = 1;
            } else {
                sex = 3;
            }

            // The name argument from this screen is always an empty string. Email is sent
            // untrimmed, while city and password are trimmed.
            mPresenter.send_register_email("", mCity.getText().toString().trim(), country, mEmail.getText().toString(), sex, mPwd.getText().toString().trim());

        });

        // xieyi and conceal open the same H5Activity and differ only in the type extra, 5 here and
        // 6 below. conceal is found by id because it has no bound field.
        setOnClick(R.id.xieyi, view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 5);
            ActivityUtils.startActivity(bundle, H5Activity.class);
        });

        setOnClick(R.id.conceal, view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 6);
            ActivityUtils.startActivity(bundle, H5Activity.class);
        });

    }

    private void loginHiddenClick(boolean isChecked, EditText input) {
        // Checked shows plain text and unchecked masks it. The selection is then moved to the end
        // so the cursor stays after the last character.
        input.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        input.setSelection(input.length());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Uses the injected localFileUtils, so injection must come before this call. The activity
        // registers itself to receive onChooseCity.
        cityDialog = new CityDialog(RegisterActivity.this, localFileUtils);
        cityDialog.setOnCityDialogListener(this);
    }


    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both checkboxes share this listener. The view id picks which field to toggle, and any
        // other id is ignored.
        switch (buttonView.getId()) {
            case R.id.pwd_hidden:
                loginHiddenClick(isChecked, mPwd);
                break;

            case R.id.confirm_pwd_hidden:
                loginHiddenClick(isChecked, mConfirmPwd);
                break;

        }
    }

    @Override
    public void onChooseCity(String data) {
        country = data;
        mCountryAddress.setText(country);
    }

    @Override
    public void setRegisterBtn(Boolean enabled) {
        // Called by the presenter's combineLatest stream with its validity result.
        mRegister.setEnabled(enabled);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }
}
