/*
 * Searches for nearby bikes over Bluetooth Low Energy and lists the recognised ones, each with a
 * bind button. On start it tries to switch Bluetooth on, requests the location permissions or the
 * API 31 scan permissions, and asks the presenter for the bike model list. The presenter starts
 * scanning once every permission is granted, and again whenever a Bluetooth-on broadcast arrives
 * while the permissions are held. Matches come back through bikeModelBeanSuccess and are appended
 * to the adapter. The state receiver is registered in processLogic and unregistered in onDestroy.
 */
package com.selleno.aventon.modules.login.ble;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.clj.fastble.BleManager;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.enums.TopBarType;
import com.selleno.aventon.base.common.utils.JMPermissions;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.base.common.widget.MarginDecoration;
import com.selleno.aventon.ble.BleApiClient;

import javax.inject.Inject;

public class BleSearchActivity extends BaseActivity<BleSearchView> implements BleSearchView {

    @Inject
    BleSearchPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Requested below API 31, where a BLE scan needs location access.
     */
    String[] permissionLess = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    /**
     * From API 31, BLUETOOTH_SCAN is requested instead, with BLUETOOTH_CONNECT, which switching
     * Bluetooth on needs.
     */
    String[] permission31 = {
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
    };

    private BleSearchAdapter bleSearchAdapter;

    @Override
    protected BasePresenter<BleSearchView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_ble_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getTopBarType returns None, so this screen looks up the title bar in its own layout and
        // passes it to setTitleView.
        mTitleBar = findViewById(R.id.titleBar);
        setTitleView(mTitleBar);

        // 请打开蓝牙
        // From API 31 this needs BLUETOOTH_CONNECT; without it the user switches Bluetooth on.
        if (!BleManager.getInstance().isBlueEnable()
                && (Build.VERSION.SDK_INT < 31 || JMPermissions.isGranted(Manifest.permission.BLUETOOTH_CONNECT))) {
            BleManager.getInstance().enableBluetooth();
        }
        // The permission set follows the running API level, and onAllPermissionsGranted,
        // overridden below, starts the scan.
        if (Build.VERSION.SDK_INT >= 31) {
            requestPermissions(permission31);
        } else {
            requestPermissions(permissionLess);
        }
    }

    @Override
    protected void setListener() {
        setOnClick(mTitleBar.getLeftCtv(), o -> onClickLeftCtv());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-OK result for OPEN_BLE_RECODE shows the error toast; other requests are ignored.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == BleApiClient.OPEN_BLE_RECODE) {
                ToastUtils.showLong(R.string.error_18);
            }
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter starts empty, and rows arrive one at a time through bikeModelBeanSuccess.
        bleSearchAdapter = new BleSearchAdapter();
        mRecyclerView.setAdapter(bleSearchAdapter);
        mRecyclerView.addItemDecoration(new MarginDecoration(SizeUtils.dp2px(7), 0));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The receiver watches adapter state changes so scanning can resume when Bluetooth comes
        // on. unregisterReceiver in onDestroy throws if this registration has not happened.
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registration comes before the model list request, so a scan can start while the models
        // are still loading. The presenter ignores devices until the model list has arrived.
        registerReceiver(mStatusReceive, filter);

        // 获取车型列表
        mPresenter.bike_model_list();
    }

    @Override
    public void onAllPermissionsGranted(Object requestCode) {
        super.onAllPermissionsGranted(requestCode);
        // Each full grant starts a scan, and the presenter itself restarts it after every scan
        // that finishes.
        mPresenter.startScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in processLogic.
        unregisterReceiver(mStatusReceive);
    }

    private BroadcastReceiver mStatusReceive = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // If the extra is absent this defaults to 0, which never equals STATE_ON, so no
                // scan starts.
                final int status = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);

                /* Restart scanning once Bluetooth is switched on, if the scan is permitted */
                if (status == BluetoothAdapter.STATE_ON
                        && JMPermissions.isGranted(Build.VERSION.SDK_INT >= 31 ? permission31 : permissionLess)) {
                    mPresenter.startScan();
                }

            }
        }
    };

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return  StatusBarMode.Screen;
    }

    @Override
    public void bikeModelBeanSuccess(BleSearchBean bleSearchBean) {
        // Called by the presenter once for each matching device, and addData appends the row and
        // refreshes the list.
        bleSearchAdapter.addData(bleSearchBean);
    }

    @Override
    public BaseActivity<BleSearchView> getBaseActivity() {
        // The presenter uses this activity to bind its server request to the activity lifecycle.
        return this;
    }
}
