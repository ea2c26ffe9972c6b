/*
 * Scans QR codes with the camera view and passes each scan that meets a format check to the
 * presenter. The presenter either verifies the code or sends it to bike_add_bluetooth_white,
 * depending on the "type" extra from the launching intent. The camera starts in onStart and stops
 * in onStop. Spotting is started again in onResume and whenever the presenter reports failure, so
 * that another code can be read after a result. A verified code goes into a BikeBindBody and is
 * passed on to NicknameActivity.
 */
package com.selleno.aventon.modules.login.qr;

import android.os.Bundle;
import android.os.Vibrator;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.enums.TopBarType;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.LogUtils;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.modules.login.nickname.NicknameActivity;
import com.selleno.aventon.network.parameter.req.BikeBindBody;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * <pre>
 *     desc   : 二维码
 * </pre>
 */
public class QrCodeActivity extends BaseActivity<QrCodeView> implements QrCodeView, QRCodeView.Delegate {

    /**
     * 存储传递进来的数值
     */
    private int type;

    /**
     * Toggles the camera flashlight. This field and mZXingView are assigned by
     * QrCodeActivity_ViewBinding.
     */
    @BindView(R.id.light)
    CheckBox mLight;
    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    /**
     * Assigned by QrCodeActivity_MembersInjector. createPresenter hands back this field, so
     * injection has to happen before the base class asks for the presenter, or it gets null.
     */
    @Inject
    QrCodePresenter mPresenter;

    // =================================== 初始化操作

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected BasePresenter<QrCodeView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleView(findViewById(R.id.title_bar));
        // A value of 1 routes scans to bike_add_bluetooth_white. Any other value, including the
        // default 0 when the extra is absent, routes them to bike_verify_qrcode.
        type = getIntent().getIntExtra("type", 0);
        // The camera is needed for scanning. A denial reaches onPermissionsDenied, which shows
        // error_13.
        requestPermissions(new String[]{"android.permission.CAMERA"});
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        // The label always names the next action. Checking shows close_light and turns the flash
        // on, and unchecking shows open_light and turns it off.
        mLight.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mLight.setText(getString(isChecked ? R.string.close_light : R.string.open_light));
            if (isChecked) {
                mZXingView.openFlashlight();
            } else {
                mZXingView.closeFlashlight();
            }
        });
        setOnClick(R.id.ctv_title_bar_left, view -> this.onBackPressed());
        // Without this delegate, scan results and camera errors would not reach
        // onScanQRCodeSuccess or onScanQRCodeOpenCameraError.
        mZXingView.setDelegate(this);
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    /**
     * 全面屏样式
     */
    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Screen;
    }

    @Override
    public BaseActivity<QrCodeView> getBaseActivity() {
        return this;
    }

    /**
     * 获取二维码成功的回调
     *
     * @param result 扫描结果
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        //震动
        vibrate();
        // All three conditions must hold. For example, "@" followed by 29 characters and "@" is 31
        // long and passes, while "@abc@" is only 5 long and fails.
        if (result.length() >= 31 && result.startsWith("@") && result.endsWith("@")) {
            if (type == 1) {
                mPresenter.bike_add_bluetooth_white(result);
            } else {
                mPresenter.bike_verify_qrcode(result);
            }
        } else {
            ToastUtils.showShort(R.string.qrFormatError);
            // Reuses the failure callback only to restart spotting, so the user can scan again
            // after the format toast.
            bike_verify_qrcode_fail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts spotting when the screen comes back, for example after returning from
        // NicknameActivity.
        mZXingView.startSpot();
    }

    @Override
    public void bike_verify_qrcode_success(final String result) {
        // Sends the scanned text itself, not the server reply, under the key "bikeBindBean". This
        // activity is not finished here.
        Bundle bundle = new Bundle();
        BikeBindBody bikeBindBody = new BikeBindBody();
        bikeBindBody.qrcode = result;
        bundle.putParcelable("bikeBindBean", bikeBindBody);
        ActivityUtils.startActivity(bundle, NicknameActivity.class);
    }

    @Override
    public void bike_verify_qrcode_fail() {
        // Both the presenter's failure paths and a successful add end here, so this simply re-arms
        // scanning.
        mZXingView.startSpot();
    }

    /**
     * 打开相机出错回调
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.e("QrCodeActivity", "打开相机出错");
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    // =================================== 页面生命周期

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is started before spotting, since recognition reads frames from the open
        // camera.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // Releases the camera before the base class stops, so it is not held while the activity is
        // in the background.
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Lets the scanner view release its own resources before the activity is torn down.
        mZXingView.onDestroy();
        super.onDestroy();
    }

    // ======================================================================

    /**
     * 识别成功之后的简单震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds. The Vibrator is used without a null check.
        vibrator.vibrate(200);
    }


    @Override
    public void onAllPermissionsGranted(Object tag) {
        super.onAllPermissionsGranted(tag);
    }

    @Override
    public void onPermissionsDenied(ArrayList<String> requestPermissions, ArrayList<String> deniedPermissions) {
        super.onPermissionsDenied(requestPermissions, deniedPermissions);
        ToastUtils.showLong(R.string.error_13);
    }

}
