/*
 * Sends the F0 command over BLE and turns F1 replies into voltage and current values for DataView.
 * It registers itself as a BLE listener when constructed and unregisters in onDestroy, so replies
 * reach it only while it is alive.
 */
package com.selleno.aventon.modules.login.collection;

import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.exception.BleException;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.DataUtils;
import com.selleno.aventon.ble.BleAnalyseBean;
import com.selleno.aventon.ble.BleApiClient;
import com.selleno.aventon.ble.BleWriteNotifyListener;
import com.selleno.aventon.ble.CmdUtils;
import com.selleno.aventon.ble.Commands;
import com.selleno.aventon.network.AppApiManager;

import javax.inject.Inject;

public class DataPresenter extends BasePresenter<DataView> implements BleWriteNotifyListener {

    @Inject
    AppApiManager mApi;

    @Inject
    public DataPresenter() {
        // Registration happens in the constructor, so every created instance listens until its
        // onDestroy runs.
        BleApiClient.getInstance().addBleWriteNotifyListener(this);
    }

    public void send_CMD_BLE_F0() {
        BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_F0, null));
    }

    /**
     * One parser is created lazily and reused for every notification.
     */
    BleAnalyseBean bleAnalyseBean;

    @Override
    public void onCharacteristicChanged(byte[] data) {
        if (bleAnalyseBean == null) {
            bleAnalyseBean = new BleAnalyseBean();
        }
        // Frames the parser rejects are dropped before any byte is indexed.
        if (!bleAnalyseBean.resolvingBleData(data, bleAnalyseBean)) {
            return;
        }
        // Byte 1 holds the command code. Only F1 frames are handled, and other commands are
        // ignored.
        if (data[1] == Commands.CMD_BLE_F1) { //电压，电流
            // Bytes 3–6 form voltage and bytes 7–10 form current, each scaled by 1/1000; a
            // combined value of 12345 becomes 12.345.
            float vValue = DataUtils.toOneInt(DataUtils.toOneByte(data[3], data[4]), DataUtils.toOneByte(data[5], data[6])) / 1000.0f;
            float aValue = DataUtils.toOneInt(DataUtils.toOneByte(data[7], data[8]), DataUtils.toOneByte(data[9], data[10])) / 1000.0f;
            get().cmdF1Value(vValue, aValue);
        }
    }

    @Override
    public void onWriteFailure(BleException exception, int writeIndex) {
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Unregistering stops BLE callbacks from reaching a view that is gone.
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
    }
}
