/*
 * Drives a bike settings screen over Bluetooth LE through the shared BleApiClient singleton. init
 * registers this presenter for connection and write/notify callbacks and asks the bike for its
 * current state with a CMD_BLE_30 request. Incoming notifications are parsed into bleAnalyseBean,
 * and CMD_BLE_31/CMD_BLE_33 replies are pushed to the view. Setting changes go out as CMD_BLE_32
 * packets carrying a sub-command number and a value. onDestroy removes both listeners, so every
 * init needs a matching destroy.
 */
package com.selleno.aventon.modules.car.set;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.LogUtils;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.ble.BleAnalyseBean;
import com.selleno.aventon.ble.BleApiClient;
import com.selleno.aventon.ble.BleStateChangeListener;
import com.selleno.aventon.ble.BleWriteNotifyListener;
import com.selleno.aventon.ble.CmdUtils;
import com.selleno.aventon.ble.Commands;
import com.selleno.aventon.ble.SendDataUtils;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.send.LoginEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class BleSetPresenter extends BasePresenter<BleSetView> implements BleWriteNotifyListener
        , BleStateChangeListener {

    /**
     * Created on the first notification and reused after that. While it is still null, the setting
     * clicks send a new state request instead of a change.
     */
    private BleAnalyseBean bleAnalyseBean;

    @Inject
    public BleSetPresenter() {

    }

    /**
     * Call this only after the view is attached, because CMD_BLE_30 reads get().isConnect(). The
     * listeners are registered before the request is written, so the reply is not missed.
     */
    public void init() {
        BleApiClient.getInstance().addBleStateChangeListener(this);
        BleApiClient.getInstance().addBleWriteNotifyListener(this);
        CMD_BLE_30();

    }

    /**
     * 已连接时发送 cmd=0x30 指令
     */
    private void CMD_BLE_30() {
        // A disconnected bike gets no request here; onConnectSuccess calls this method again once
        // the bike with the matching MAC connects.
        if (!get().isConnect()) {
            return;
        }
        BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_30, null));
    }

    /**
     * Disconnects BLE before asking the server to unbind. On success it stores in Hawk whether
     * bikes remain: "3" stores 1, while "0" or an empty string stores 2. It then broadcasts a
     * LoginEvent with the same value and closes the screen.
     */
    public void bike_bind_id(String bikeId) {
        BleApiClient.getInstance().disconnect();
        // The lifecycle binding ties the request to the activity. The final observeOn delivers
        // onNext on the main thread, which the toast and onBackPressed need.
        mApi.getReq()
                .bike_bind_id(bikeId)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    protected void onAppErrorCode(int code, String hintMsg) {

                    }

                    @Override
                    public void onNext(String date) {
                        ToastUtils.showLong(R.string.unbund_car_success);
                        LoginEvent loginEvent = new LoginEvent();

                        if (!TextUtils.isEmpty(date) && Integer.parseInt(date) > 0) {
                            Hawk.put("ACTION_KEY_BIKE_LIST", 1);
                            loginEvent.is_request_bike_user_list = 1;
                        } else {
                            Hawk.put("ACTION_KEY_BIKE_LIST", 2);
                            loginEvent.is_request_bike_user_list = 2;
                        }
                        loginEvent.isStopBleDisposable = true;
                        RxBus.send(loginEvent);

                        // The response can arrive after the view detaches, so this checks that it
                        // is still attached before navigating back.
                        if (BleSetPresenter.this.get() != null)
                            BleSetPresenter.this.get().getBaseActivity().onBackPressed();
                    }
                });


    }


    /**
     * Sends sub-command 3 with the value as given. Unlike the other setters, it does not check
     * bleAnalyseBean first.
     */
    public void rateLimitingSend(int rateLimiting) {
        write(3, rateLimiting);
    }

    /**
     * The mapping is inverted: a checked box sends sub-command 5 with 0, and an unchecked box
     * sends 1.
     */
    public void powerGearClick(boolean isCheck) {

        // With no state parsed yet, the click is not saved. It only triggers a new request, so the
        // user has to repeat the action after the reply arrives. The unit, backlight and turn-off
        // setters below follow the same rule.
        if (bleAnalyseBean == null) {
            BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_30, null));

        } else {
            write(5, isCheck ? 0 : 1);
        }

    }

    /**
     * Sends sub-command 4 with the unit value passed by the caller.
     */
    public void unitClick(int unit) {
        if (bleAnalyseBean == null) {
            BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_30, null));
        } else {
            write(4, unit);
        }
    }

    public void backLightClick(int num) {

        if (bleAnalyseBean == null) {
            BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_30, null));
        } else {
            write(7, num);
        }
    }

    public void turnOffTimeClick(int num) {
        if (bleAnalyseBean == null) {
            BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_30, null));
        } else {
            write(2, num);
        }
    }

    /**
     * 写指令
     *
     * @param cmdBle 指令
     * @param data   数据
     */
    private void write(int cmdBle, int data) {
        // When disconnected, the change is dropped without any notice; it is not queued for later.
        if (!get().isConnect()) {
            return;
        }
        // SendDataUtils builds the payload from the sub-command and the value, and CmdUtils.cmdSum
        // wraps it in a CMD_BLE_32 packet.
        BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_32, SendDataUtils.CMD_BLE_32(cmdBle, data)));
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {

    }

    @Override
    public void onWriteFailure(BleException e, int cmd) {
        // Only failed CMD_BLE_30 writes are retried, and only while no state has been parsed. The
        // counter goes up on every failure, retry or not. Failures 1 to 3 each resend; from the
        // fourth on nothing is resent, and the counter is never reset.
        if (cmd == Commands.CMD_BLE_30) {
            if (bleAnalyseBean == null && CMD_BLE_30_Num < 3) {
                BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_30, null));
            }
            CMD_BLE_30_Num++;
        }
    }

    /**
     * Counts failed CMD_BLE_30 writes for this presenter's whole lifetime.
     */
    private int CMD_BLE_30_Num = 0;

    @Override
    public void onCharacteristicChanged(byte[] data) {
        if (bleAnalyseBean == null) {
            bleAnalyseBean = new BleAnalyseBean();
        }
        // resolvingBleData fills the bean from the packet. A false result drops the packet before
        // the view is told anything.
        if (!bleAnalyseBean.resolvingBleData(data, bleAnalyseBean))
            return;

        // The command byte at index 1 is masked to 0..255, so byte values above 0x7F still match
        // the Commands constants.
        int params = data[1] & 0xFF;
        // Both reply types mark the view as connected and hand it the ble31 part of the parsed
        // state.
        if ((params == Commands.CMD_BLE_31 || params == Commands.CMD_BLE_33) && get() != null) {
            get().onConnectSuccess();
            get().reply_ble(bleAnalyseBean.ble31);
            // A CMD_BLE_33 packet whose fourth byte is 4 makes the presenter request the full
            // state again.
            if (data[1] == Commands.CMD_BLE_33 && data[3] == 4) {
                BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_30, null));
            }
        }


    }

    @Override
    public void onStartConnect(boolean isReconnect) {

    }

    @Override
    public void onConnectFail(boolean isReconnect, BleDevice bleDevice) {
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice) {
        LogUtils.e("连接成功了 " + bleDevice.getMac() + " " + get().bikeMac());
        // Only a connection to the MAC this screen shows counts; connections to other devices are
        // ignored.
        if (bleDevice != null && bleDevice.getMac().equals(get().bikeMac()) && get() != null) {
            LogUtils.e("连接成功了 111");

            CMD_BLE_30();
            get().onConnectSuccess();
        }
        LogUtils.e("连接成功了 222");

    }

    @Override
    public void onDisConnected(boolean isReconnect, BleDevice bleDevice) {
        if (get() != null) {
            get().onDisConnected();

        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Removing the listeners stops BleApiClient from calling this presenter after the screen
        // is gone.
        super.onDestroy(owner);
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
        BleApiClient.getInstance().removeBleStateChangeListener(this);

    }
}
