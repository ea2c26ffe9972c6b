/*
 * Callbacks BleSetPresenter uses to show BLE state and connection changes, and to read connection
 * status and bike MAC.
 */
package com.selleno.aventon.modules.car.set;

import com.selleno.aventon.base.common.BaseView;
import com.selleno.aventon.ble.BleAnalyseBean;

public interface BleSetView extends BaseView {
    void reply_ble(BleAnalyseBean.Ble31 ble31);

    void onConnectSuccess();

    void onDisConnected();

    boolean isConnect();

    String bikeMac();
}
