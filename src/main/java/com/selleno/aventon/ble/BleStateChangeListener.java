/*
 * Receives the connection events BleApiClient passes to each registered listener: start, failure,
 * success and disconnect.
 */
package com.selleno.aventon.ble;

import com.clj.fastble.data.BleDevice;

public interface BleStateChangeListener {

    void onStartConnect(boolean isShowDialog);

    void onConnectFail(boolean isShowDialog, BleDevice bleDevice);

    void onConnectSuccess(BleDevice bleDevice);

    void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice);

}
