/*
 * Sets the contract between the settings screen and its presenter. The view supplies connection
 * state, bike id and MAC, and receives connection changes, the parsed ble31 settings and model
 * configuration.
 */
package com.selleno.aventon.modules.car.set.novel;

import com.selleno.aventon.base.common.BaseView;
import com.selleno.aventon.ble.BleAnalyseBean;
import com.selleno.aventon.network.parameter.bean.ModelConfBean;

import java.util.List;

public interface BleNewSetView extends BaseView {
    boolean isConnect();
    String bikeId();
    void onConnectSuccess();
    String bikeMac();
    void onDisConnected();
    void reply_ble(BleAnalyseBean.Ble31 ble31);
    void modelConfSuccess(List<ModelConfBean> ls,boolean isNewData);
    void modelConfFails();
}
