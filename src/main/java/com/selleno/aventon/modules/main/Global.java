/*
 * Holds the Hawk storage keys the app shares, plus a few static readers over them. Login state
 * comes from the UserBean stored under ACTION_KEY_LOGIN_USER. The current bike id comes from
 * ACTION_KEY_BIKE_ID unless the parking-mode flag under ACTION_KEY_STOP_BIKE is set. isKm chains
 * these: the bike id string is itself used as the Hawk key for that bike's Ble31 record.
 */
package com.selleno.aventon.modules.main;

import android.text.TextUtils;

import com.selleno.aventon.ble.BleAnalyseBean;
import com.selleno.aventon.network.parameter.bean.UserBean;
import com.selleno.aventon.network.parameter.bean.UserData;
import com.orhanobut.hawk.Hawk;

public class Global {
    //账号登录数据
    public static final String ACTION_KEY_LOGIN_BEAN = "ACTION_KEY_LOGIN_BEAN";
    //账号注册数据
    public static final String ACTION_KEY_LOGIN_USER = "ACTION_KEY_LOGIN_USER";
    //账号基础数据
    public static final String ACTION_KEY_USER_DATA = "ACTION_KEY_USER_DATA";
    //返回保存分享记录数据
    public static final String ACTION_KEY_RECORD_SHARE_CONTENT = "ACTION_KEY_RECORD_SHARE_CONTENT";
    //结束骑行记录
    public static final String ACTION_KEY_RECORD_SHARE_BEAN = "ACTION_KEY_RECORD_SHARE_BEAN";
    //保存三个跳转标识参数
    public static final String ACTION_GO_HINT = "ACTION_GO_HINT";
    public static final String ACTION_GO_COURSE = "ACTION_GO_COURSE";
    public static final String ACTION_GO_XIEYI = "ACTION_GO_XIEYI";
    public static final String ACTION_KEY_LAST_LANGUAGE = "ACTION_KEY_LAST_LANGUAGE";

    //坐标以及数据
    public static final String GO_BIKE_DATA = "GO_BIKE_DATA";
    public static final String GO_BIKE_DATA_LATLNGS = "GO_BIKE_DATA_LATLNGS";


    //当前绑定车辆
    public static final String ACTION_KEY_BIKE_LIST = "ACTION_KEY_BIKE_LIST";
    /**
     * Read through getBikeId. The id stored here also serves as the Hawk key of the bike's Ble31
     * record in isKm.
     */
    public static final String ACTION_KEY_BIKE_ID = "ACTION_KEY_BIKE_ID";
    public static final String ACTION_KEY_BIKE_MAC = "ACTION_KEY_BIKE_MAC";
    public static final String ACTION_KEY_BIKE_REAL_TIME_BODY = "ACTION_KEY_BIKE_REAL_TIME_BODY";

    //当前车辆软固件版本
    public static final String ACTION_KEY_BLE_SOFT_VERSION = "ACTION_KEY_BLE_SOFT_VERSION";
    //停车模式
    public static final String ACTION_KEY_STOP_BIKE = "ACTION_KEY_STOP_BIKE";

    public static UserData getUserData() {
        // Returns null when no user data has been stored.
        return Hawk.get(Global.ACTION_KEY_USER_DATA, null);
    }

    public static boolean isLogin() {
        UserBean userBean = Hawk.get(Global.ACTION_KEY_LOGIN_USER);
        // A stored UserBean whose token is null or empty still counts as logged out. Only a bean
        // with a non-empty token counts as logged in.
        return (userBean != null && !TextUtils.isEmpty(userBean.token));
    }

    public static boolean isKm() {
        String bikeId = getBikeId();
        // The result is true only when a Ble31 record is stored under the current bike id and its
        // own isKm is true. A missing record gives false.
        BleAnalyseBean.Ble31 ble31 = Hawk.get(bikeId, null);
        return ble31 != null ? ble31.isKm() : false;
    }

    /**
     * 过滤掉了停车模式
     */
    public static String getBikeId() {
        // When the flag is true, the result is the empty string even if a bike id is stored. If
        // the flag was never written, it defaults to false.
        if (Hawk.get(ACTION_KEY_STOP_BIKE, false)) {
            return "";
        } else {
            return Hawk.get(ACTION_KEY_BIKE_ID, "");
        }
    }
}
