/*
 * Callbacks the map presenter uses to push ride totals, altitude, BLE connection state and track
 * upload results to the screen, and to query stop, connection and bike id.
 */
package com.selleno.aventon.modules.map;

import com.selleno.aventon.base.common.BaseView;

public interface MapAllView extends BaseView {

    void setData(int startTime, float mileage, float realTimeSpeed);

    void bike_track_fail();

    void bike_track_success();

    boolean isStop();

    boolean isConnect();

    String getBikeId();

    void onBleDisConnected(boolean isConnected);

    void setAltitude(double altitude);

}
