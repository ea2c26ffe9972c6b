/*
 * Callbacks the presenter needs from the screen: a connection check, applying a decoded version
 * name, and the per-device Hawk key.
 */
package com.selleno.aventon.modules.car.about;

import com.selleno.aventon.base.common.BaseView;

/***
 * 关于车 view
 *
 */
public interface AboutCarView extends BaseView {


    boolean isConnectBle();

    void CMD_BLE_05_success(String versionName);

    String getActionKeyBleSoftVersion();
}
