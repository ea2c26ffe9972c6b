/*
 * Shows a list of key/value details about a bike device and lets the user start a firmware update
 * over Bluetooth LE. The device bean arrives as an intent extra. Its model-info pairs, in Chinese
 * or English by app language, fill the adapter, followed by a software-version row read from Hawk.
 * AboutCarPresenter is registered as the BLE write and state listener. When it decodes a version
 * reply, it stores the version under getActionKeyBleSoftVersion and calls CMD_BLE_05_success to
 * rewrite the last row. The update button reaches the presenter's server version check only when
 * this device's MAC is among the connected devices.
 */
package com.selleno.aventon.modules.car.about;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.LanguageUtils;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.ble.BleApiClient;
import com.selleno.aventon.network.parameter.bean.AboutBikeBean;
import com.selleno.aventon.network.parameter.bean.CarDeviceBean;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/***
 * 关于车 Acivity
 *
 */
public class AboutCarActivity extends BaseActivity<AboutCarView> implements AboutCarView {

    /**
     * Device passed in the intent; null when the extra is absent, in which case the update button
     * and the list setup do nothing.
     */
    private CarDeviceBean carDeviceBean;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private AboutCarAdapter aboutCarAdapter;


    @Inject
    AboutCarPresenter mPresenter;

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_about_car;
    }

    @Override
    protected BasePresenter<AboutCarView> createPresenter() {
        // Returns the injected field, so injection must already have filled mPresenter when the
        // base class asks for the presenter.
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.about_car));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);

        carDeviceBean = getIntent().getParcelableExtra("carDeviceBean");
        aboutCarAdapter = new AboutCarAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(aboutCarAdapter);
        // init builds its dialog from get().getBaseActivity(), so this view has to be attached to
        // the presenter by now.
        mPresenter.init();
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.update_firmware, v -> {
            if (carDeviceBean == null) {
                return;
            }
            if (!isConnectBle()) {
                ToastUtils.showLong(getString(R.string.error_15));
                return;
            }
            mPresenter.sys_version();
        });
        // These registrations are undone in the presenter's onDestroy.
        BleApiClient.getInstance().addBleWriteNotifyListener(mPresenter);
        BleApiClient.getInstance().addBleStateChangeListener(mPresenter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (carDeviceBean == null) {
            return;
        }
        boolean isCh = LanguageUtils.isZhText();
        List<AboutBikeBean> aboutCarList = new ArrayList<>();
        // processLogic reads carDeviceBean and aboutCarAdapter set in initView, so it must run
        // after initView.
        List<CarDeviceBean.ModelInfo> modelInfoList = carDeviceBean.modelInfoList;
        if (modelInfoList != null && modelInfoList.size() > 0) {
            for (int i = 0; i < modelInfoList.size(); i++) {
                aboutCarList.add(isCh ? new AboutBikeBean(modelInfoList.get(i).cnKey, modelInfoList.get(i).cnValue) : new AboutBikeBean(modelInfoList.get(i).enKey, modelInfoList.get(i).enValue));
            }
        }
        // Always appended last, so CMD_BLE_05_success can find it at the end of the list; shows
        // the version saved on an earlier visit, or an empty string if none was saved.
        aboutCarList.add(new AboutBikeBean(getString(R.string.about_car_03), Hawk.get(getActionKeyBleSoftVersion(), "")));
        aboutCarAdapter.setList(aboutCarList);


        if (isConnectBle()) {
            // The reply arrives in the presenter's onCharacteristicChanged, which refreshes the
            // version row.
            mPresenter.send_CMD_BLE_04();
        }
    }


    @Override
    public boolean isConnectBle() {
        List<BleDevice> allConnectedDevice = BleManager.getInstance().getAllConnectedDevice();
        // An empty stored MAC counts as not connected, even when other devices are connected.
        if (TextUtils.isEmpty(carDeviceBean.getBleMac()) || allConnectedDevice == null) {
            return false;
        }
        for (BleDevice bleDevice : allConnectedDevice) {
            if (bleDevice != null) {
                // Exact, case-sensitive string match between a connected device's MAC and the
                // bean's MAC; null entries in the list are skipped.
                if (bleDevice.getMac().equals(carDeviceBean.getBleMac())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void CMD_BLE_05_success(String title) {
        // Overwrites the title of the final row, the software-version row appended in
        // processLogic.
        aboutCarAdapter.getData().get(aboutCarAdapter.getData().size() -1).title = title;
        aboutCarAdapter.notifyDataSetChanged();
    }

    @Override
    public String getActionKeyBleSoftVersion() {
        // Per-device Hawk key, e.g. id 42 gives "42_ACTION_KEY_BLE_SOFT_VERSION".
        return carDeviceBean.getId() + "_ACTION_KEY_BLE_SOFT_VERSION";
    }

    @Override
    public BaseActivity<AboutCarView> getBaseActivity() {
        return this;
    }

}
