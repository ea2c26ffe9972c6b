/*
 * Screen that shows the app name and version name, both set once in initView from string resources
 * and AppUtils. Nothing is clicked or loaded later, so setListener and processLogic are empty. The
 * presenter is field-injected into mPresenter and handed to the base class through
 * createPresenter, with isOpenDagger returning true.
 */
package com.selleno.aventon.modules.my.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.AppUtils;

import javax.inject.Inject;

/**
 * 关于 App
 * Shows the app's name and version. Opened from the Me tab without login.
 */
public class AboutActivity extends BaseActivity<AboutView> implements AboutView {

    @Inject
    AboutPresenter mPresenter;

    @BindView(R.id.about_app_name)
    TextView mAppName;

    @BindView(R.id.about_version)
    TextView mVersion;

    @Override
    protected BasePresenter<AboutView> createPresenter() {
        // Returns the injected field, so the result is null if injection has not run by the time
        // the base class asks for it.
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.about_title));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        mAppName.setText(getString(R.string.app_name));
        // about_version is formatted with the version name as its argument.
        mVersion.setText(getString(R.string.about_version, AppUtils.getAppVersionName()));
    }

    @Override
    protected void setListener() {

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
    public BaseActivity<AboutView> getBaseActivity() {
        return this;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_about;
    }
}
