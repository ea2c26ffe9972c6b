/*
 * Contract between the car screen and its presenter. Its callbacks push BLE rows, BLE replies,
 * connection state, user data and the user's bike list into the view. Its getters give the current
 * bike's MAC, id, model, BLE UUIDs and connection flag, plus the fragment and its refresh layout.
 */
package com.selleno.aventon.modules.car;

import com.selleno.aventon.base.common.BaseFragment;
import com.selleno.aventon.base.common.BaseView;
import com.selleno.aventon.ble.BleAnalyseBean;
import com.selleno.aventon.network.parameter.bean.CarDeviceBean;
import com.selleno.aventon.network.parameter.bean.UserData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public interface CarView extends BaseView {
    void set_car_ble(List<CarBleBean> list, BleAnalyseBean.Ble31 current_ble);

    String bikeMac();

    void reply_ble(BleAnalyseBean bean);

    void ble_status(boolean connected);

    void user_success(UserData userData);

    BaseFragment<BaseView> getFragment();

    String modelId();

    boolean isConnect();

    CarDeviceBean.BleUUID getBleUUID();

    SmartRefreshLayout getRefresh();

    String bikeId();

    void bike_user_list_success(List<CarDeviceBean> list);
}
