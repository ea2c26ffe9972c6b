/*
 * Shows a full-screen hint page that asks for location permissions and, once they are granted,
 * opens a map screen. Tapping the use button requests fine and coarse location, and also
 * background location on Android 10 and later. The base activity's permission callbacks then
 * decide what happens next. On a grant, it stores a flag in Hawk, then starts the Gaode map page
 * when LanguageUtils.isZh() is true and the Google map page otherwise, forwarding this activity's
 * intent extras. On a denial, it shows a long toast. In both cases it then leaves through
 * onClickLeftCtv.
 */
package com.selleno.aventon.modules.map.hint;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.BaseView;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.LanguageUtils;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.modules.map.GaodeMapActivity;
import com.selleno.aventon.modules.map.GoogleMapActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

/**
 * 自动后台提示页
 */
public class GoHintActivity extends BaseActivity<BaseView> {
    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Screen;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_go_hint;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        setOnClick(R.id.back, v -> {
            onClickLeftCtv();
        });
        setOnClick(R.id.use, v -> {
            // Android 10+ also asks for background location
            boolean needBackground = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
            // The array size follows the SDK level: three slots on Q and later, with background
            // location at index 2, and two slots below Q, holding only fine and coarse location.
            String[] permissions = new String[needBackground ? 3 : 2];
            permissions[0] = Manifest.permission.ACCESS_FINE_LOCATION;
            permissions[1] = Manifest.permission.ACCESS_COARSE_LOCATION;
            if (needBackground) {
                permissions[permissions.length - 1] = Manifest.permission.ACCESS_BACKGROUND_LOCATION;
            }
            requestPermissions(permissions);
        });
    }

    @Override
    public void onAllPermissionsGranted(Object data) {
        // The ACTION_GO_HINT key is set to true before either map page is started.
        Hawk.put("ACTION_GO_HINT", true);
        //开启默认高德地图页面
        if (LanguageUtils.isZh()) {
            ActivityUtils.startActivity(getIntent().getExtras(),
                    GaodeMapActivity.class,
                    R.anim.open_activity_top_anim,
                    0);
        } else {
            //开启默认Google地图页面
            ActivityUtils.startActivity(getIntent().getExtras(),
                    GoogleMapActivity.class,
                    R.anim.open_activity_top_anim,
                    0);
        }
        // Runs the same action as the back button, once the chosen map page has been launched.
        onClickLeftCtv();
    }

    @Override
    public void onPermissionsDenied(ArrayList<String> shouldShowRequestPermissionRationalList, ArrayList<String> deniedForeverList) {
        ToastUtils.showLong(getString(R.string.error_26));
        onClickLeftCtv();
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // This page has no presenter of its own.
        return null;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }
}
