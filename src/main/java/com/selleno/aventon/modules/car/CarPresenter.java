/*
 * Manages the bike's Bluetooth link for the car screen, together with the server requests that
 * screen makes. A 4-second timer retries connectToMac until the bike named by the view is
 * connected. On connect success a 1-second timer takes the link through staged CMD_BLE_02 and
 * CMD_BLE_06 writes, then polls with CMD_BLE_30. Frames arrive in onCharacteristicChanged, which
 * moves the stage forward, stores ble31 snapshots in Hawk, saves history records to the database
 * and refreshes the view. Ride totals built in getCarBleBean are cached in Hawk and uploaded by
 * bike_real_time later, for example after a disconnect.
 */
package com.selleno.aventon.modules.car;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.greendao.CommonDaoUtils;
import com.selleno.aventon.base.common.greendao.DaoUtilsStore;
import com.selleno.aventon.base.common.greendao.NoTrackBean;
import com.selleno.aventon.base.common.utils.DataUtils;
import com.selleno.aventon.base.common.utils.FileIOUtils;
import com.selleno.aventon.base.common.utils.FileUtils;
import com.selleno.aventon.base.common.utils.LocalFileUtils;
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
import com.selleno.aventon.modules.dialog.ErrorDialog;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.network.AppApiManager;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.BikeCodeBean;
import com.selleno.aventon.network.parameter.bean.CarDeviceBean;
import com.selleno.aventon.network.parameter.bean.MsgHotBean;
import com.selleno.aventon.network.parameter.bean.UserData;
import com.selleno.aventon.network.parameter.req.BikeExceptionBody;
import com.selleno.aventon.network.parameter.req.BikeImgBody;
import com.selleno.aventon.network.parameter.req.BikeRealTimeBody;
import com.selleno.aventon.network.parameter.req.BikeTrackBody;
import com.selleno.aventon.send.MsgHotEvent;
import com.selleno.aventon.send.NoTrackEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CarPresenter extends BasePresenter<CarView> implements BleStateChangeListener, BleWriteNotifyListener {

    /**
     * Used only by the log line in onWriteFailure that reports giving up on CMD_BLE_02.
     */
    private static final String TAG = "BLE_CAR";
    @Inject
    AppApiManager mApi;
    @Inject
    LocalFileUtils localFileUtils;

    /**
     * The 1-second handshake and polling timer from intervalBle; null whenever it is stopped.
     */
    private Disposable bleDisposable;
    /**
     * The 4-second reconnect timer from startConnectToBleDisposable; null whenever it is stopped.
     */
    private Disposable connectToBleDisposable;
    /**
     * While true, intervalBle sends no handshake or poll writes.
     */
    private boolean isUploadBle;
    /**
     * Gates CMD_BLE_30 polling in intervalBle. It is written from the timer path, from
     * connectToMac and from BLE callbacks, hence volatile.
     */
    private volatile boolean isInvisibleToUser;
    /**
     * Counts CMD_BLE_06 writes in stage 1, capped at 3. onConnectSuccess resets it to 0.
     */
    private int cmd_ble_06_num = 0;
    private int is_Send_CMD_BLE_02 = 0;// 0 发送认证 1 认证成功，发送 06 2 06 完成
    /**
     * Compared against 3 in onWriteFailure, so values above 3 stop further CMD_BLE_02 retries.
     */
    private int authenticationNum;//认证发送次数
    /**
     * Set once a CMD_BLE_31 frame arrives. Until then intervalBle polls every 2 seconds instead of
     * every 10.
     */
    private boolean isAuthentication = false;
    /**
     * One parser instance shared by every frame and by bike_real_time_bikeId, so its ble31 fields
     * carry over from earlier frames.
     */
    private BleAnalyseBean bleAnalyseBean;
    /**
     * 1 while a connectToMac attempt is in flight and 0 otherwise. It keeps overlapping connect
     * calls from starting a second attempt.
     */
    private int connectToBleStatus = 0;

    @Inject
    public CarPresenter() {

    }

    /**
     * Disposes any earlier timer first, so only one reconnect loop ever runs. Each tick runs on
     * the main thread, and ticks that arrive while one is still running are dropped.
     */
    public void startConnectToBleDisposable() {
        stopConnectToBleDisposable();
        connectToBleDisposable = Flowable.interval(4, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .doOnNext(s -> {
                    String mac = get().bikeMac();
                    BleDevice bleDevice = BleApiClient.getInstance().getBleDevice();
                    // Nothing to do when the client's current device is the view's bike and the
                    // view reports a connection; the view is told the link is up.
                    if (bleDevice != null && !TextUtils.isEmpty(mac) && bleDevice.getMac().equals(mac) && get().isConnect()) {
                        get().ble_status(true);
                        return;
                    }
                    // An invalid or empty MAC is skipped silently here, so connectToMac's error
                    // toast is not shown every 4 seconds.
                    if (BluetoothAdapter.checkBluetoothAddress(get().bikeMac())) {
                        connectToMac(get().bikeMac(), false);
                    }
                }).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error ends the Flowable, so the reconnect loop stops until
                        // startConnectToBleDisposable is called again.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Clearing the field lets the next start treat the timer as absent.
     */
    private void stopConnectToBleDisposable() {
        if (connectToBleDisposable != null && !connectToBleDisposable.isDisposed()) {
            connectToBleDisposable.dispose();
        }
        connectToBleDisposable = null;
    }

    /**
     * Listeners are registered before the timer starts, so callbacks from the first connect
     * attempt reach this presenter. onDestroy removes both listeners.
     */
    public void init() {
        BleApiClient.getInstance().addBleStateChangeListener(this);
        BleApiClient.getInstance().addBleWriteNotifyListener(this);
        startConnectToBleDisposable();
    }

    public void setInvisibleToUser(boolean invisibleToUser) {
        isInvisibleToUser = invisibleToUser;
    }

    /**
     * Called before every restart of the handshake timer and before each new connect attempt.
     */
    public void stopBleDisposable() {
        if (bleDisposable != null && !bleDisposable.isDisposed()) {
            bleDisposable.dispose();
        }
        bleDisposable = null;
    }

    /**
     * Tick s counts up from 0 and tick 0 does nothing. Every third tick (3, 6, 9…) stage 0 writes
     * CMD_BLE_02, and stage 1 writes CMD_BLE_06 until three have gone out. In stage 2, while
     * polling is enabled, CMD_BLE_30 goes out every 10 ticks. Until a CMD_BLE_31 reply arrives it
     * also goes out on every even tick, so at s = 10 two polls are written.
     */
    public void intervalBle() {
        stopBleDisposable();
        bleDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .doOnNext(s -> {
                    boolean isConnect = get().isConnect();
                    // Stage 2 means the handshake is over, so this block is skipped from then on.
                    if (s != 0 && isConnect && !isUploadBle && is_Send_CMD_BLE_02 != 2 && s % 3 == 0) {
                        if (is_Send_CMD_BLE_02 == 0) {
                            sendAuthentication();
                        } else if (is_Send_CMD_BLE_02 == 1) {
                            if (cmd_ble_06_num < 3) {
                                cmd_ble_06_num++;
                                send_cmd_ble_06();
                            }
                        }
                    }

                    // Polling runs only in stage 2 and only while isInvisibleToUser is true.
                    // Upload mode suspends it too.
                    if (s != 0 && isConnect && isInvisibleToUser && !isUploadBle && is_Send_CMD_BLE_02 == 2) {
                        //30 轮询
                        if (s % 10 == 0) {
                            send_CMD_BLE_30();
                        }
                        //尚未收到 31 时加快轮询
                        if (!isAuthentication) {
                            if (s % 2 == 0) {
                                send_CMD_BLE_30();
                            }
                        }
                    }
                }).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Upload mode sets the retry count to 4, which is above the limit of 3 in onWriteFailure, so
     * failed CMD_BLE_02 writes are not retried. Leaving upload mode resets the count to 0.
     */
    public void setUploadBle(boolean uploadBle) {
        isUploadBle = uploadBle;
        if (isUploadBle) {
            authenticationNum = 4;
        } else {
            authenticationNum = 0;
        }
    }

    public void send_CMD_BLE_30() {
        // The reply is expected as type 0x31.
        BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_30, null));
    }

    /**
     * Synchronized, and guarded by connectToBleStatus, so only one attempt is pending at a time.
     * The flag goes back to 0 in onConnectFail, in onConnectSuccess, or on the early exits below.
     * With onlyScan set, polling is also enabled and the server's real-time figures are fetched.
     */
    public synchronized void connectToMac(String mac, boolean onlyScan) {
        BleDevice bleDevice = BleApiClient.getInstance().getBleDevice();
        if (bleDevice != null && !TextUtils.isEmpty(mac) && bleDevice.getMac().equals(mac) && get().isConnect()) {
            get().ble_status(true);
            connectToBleStatus = 0;
            return;
        }

        get().ble_status(false);
        if (connectToBleStatus == 1) {
            return;
        }
        connectToBleStatus = 1;
        if (onlyScan) {
            isInvisibleToUser = true;
        }
        // The flag is reset here, otherwise an invalid MAC would block every later attempt.
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            connectToBleStatus = 0;
            ToastUtils.showLong(R.string.error_20);
            return;
        }
        if (onlyScan) {
            bike_real_time_bikeId();
        }
        // The old handshake timer stops here; onConnectSuccess starts a fresh one.
        stopBleDisposable();
        BleApiClient.Builder builder = new BleApiClient.Builder();
        // Without UUIDs from the view, the builder's defaults are kept.
        if (get().getBleUUID() != null) {
            builder.setServiceFRxUUID(get().getBleUUID().serverFRxUUID);
            builder.setServerRxUUID(get().getBleUUID().serverRxUUID);
            builder.setServiceFTxUUID(get().getBleUUID().serverFTxUUID);
            builder.setServerTxUUID(get().getBleUUID().serverTxUUID);
        }
        // The connect timeout is 2000 and both reconnect counts are zero. Further attempts come
        // from the 4-second timer instead.
        builder.setConnectOverTime(2000);
        builder.setReConnectCount(0, 0);
        BleApiClient.getInstance().setBuilder(builder);
        BleApiClient.getInstance().connectToMac(mac, onlyScan);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Both timers are stopped before the client is torn down, so no tick writes to a destroyed
        // client.
        stopBleDisposable();
        stopConnectToBleDisposable();

        BleApiClient.getInstance().onDestroy();
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
        BleApiClient.getInstance().removeBleStateChangeListener(this);
        super.onDestroy(owner);
    }

    /**
     * Starts two independent requests: the bike list and the user profile.
     */
    public void request() {
        mApi.getReq().bike_user_list()
                .observeOn(Schedulers.io())
                .compose(get().getFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<CarDeviceBean>>(new LoadingDialog(get().getFragment().getActivity())) {
                    @Override
                    public void onNext(List<CarDeviceBean> result) {
                        CommonDaoUtils<CarDeviceBean, String> carDeviceBeanUtils = DaoUtilsStore.getInstance().getCarDeviceBeanUtils();
                        // The cached list is replaced wholesale by the server's, so bikes removed
                        // on the server disappear locally.
                        carDeviceBeanUtils.deleteAll();
                        carDeviceBeanUtils.insertMulti(result);
                        if (get() != null) {
                            get().bike_user_list_success(result);
                            bike_real_time_bikeId();
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        // On a server error the last cached list is shown instead, but only if it
                        // is non-empty.
                        List<CarDeviceBean> carDeviceBeanList = DaoUtilsStore.getInstance().
                                getCarDeviceBeanUtils().queryAll();
                        if (carDeviceBeanList != null && carDeviceBeanList.size() > 0 && get() != null) {
                            get().bike_user_list_success(carDeviceBeanList);
                            bike_real_time_bikeId();
                        }
                    }
                });

        // Unlike the other requests, this one is not bound to the fragment lifecycle. The profile
        // is saved under ACTION_KEY_USER_DATA.
        mApi.getReq().user()
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<UserData>(new LoadingDialog(get().getFragment().getActivity())) {
                    @Override
                    public void onNext(UserData result) {
                        setAliasAndTags(result.id);
                        Hawk.put("ACTION_KEY_USER_DATA", result);
                        if (get() != null) {
                            get().user_success(result);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {

                    }
                });

    }

    /**
     * The server's response is ignored, and errors are silent.
     */
    public void changeBikeImg(String bike_id, String image_url) {
        BikeImgBody body = new BikeImgBody(bike_id, image_url);
        mApi.getReq().changeBikeImg(body)
                .observeOn(Schedulers.io())
                .compose(get().getFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getFragment().getActivity())) {
                    @Override
                    protected void onAppErrorCode(int code, String message) {

                    }

                    @Override
                    public void onNext(String url) {

                    }
                });
    }

    /**
     * Clears the in-flight flag so the next 4-second tick can try again. The view is updated only
     * when the failed device is this bike.
     */
    @Override
    public void onConnectFail(boolean isFail, BleDevice bleDevice) {
        connectToBleStatus = 0;
        if (bleDevice != null && bleDevice.getMac().equals(get().bikeMac())) {
            get().ble_status(get().isConnect());
        }
    }

    @Override
    public void onStartConnect(boolean isAutoConnect) {

    }

    /**
     * Only a connection to the view's bike restarts the handshake. Stage, counters and the 0x31
     * flag are reset and polling is enabled before the 1-second timer starts.
     */
    @Override
    public void onConnectSuccess(BleDevice bleDevice) {
        connectToBleStatus = 0;

        if (bleDevice != null && bleDevice.getMac().equals(get().bikeMac())) {
            LogUtils.e("连接成功了");
            is_Send_CMD_BLE_02 = 0;
            cmd_ble_06_num = 0;
            isAuthentication = false;
            authenticationNum = 0;
            isInvisibleToUser = true;
            intervalBle();
            get().ble_status(true);
        }
    }

    /**
     * The payload comes from localFileUtils.getAuthenticationStr(). The write is retried on
     * failure by onWriteFailure.
     */
    private void sendAuthentication() {
        BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_02, localFileUtils.getAuthenticationStr()));
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {

    }

    /**
     * Only CMD_BLE_02 failures are retried, and each retry is written at once. Starting from 0,
     * the count goes 1 to 4 over four retries, and the next failure sees 4 > 3 and stops. The
     * final log runs for every other failure and after each retry.
     */
    @Override
    public void onWriteFailure(BleException exception, int code) {
        if (code == Commands.CMD_BLE_02) {
            if (authenticationNum > 3) {
                LogUtils.e(TAG, "编号：" + code + " 失败三次不发了");
                return;
            }
            authenticationNum++;
            sendAuthentication();
        }
        LogUtils.e("失败了：" + code);
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice) {
        LogUtils.e("onDisConnected : " + isActiveDisConnected);

        // A disconnect of this bike asked for by the app returns early: no toast, no status change
        // and no upload.
        if (bleDevice != null && bleDevice.getMac().equals(get().bikeMac()) && isActiveDisConnected) {
            return;
        }

        // Only an unrequested drop of this bike shows the error toast.
        if (!isActiveDisConnected && bleDevice != null && !TextUtils.isEmpty(bleDevice.getMac())
                && bleDevice.getMac().equals(get().bikeMac())) {
            ToastUtils.showLong(get().getFragment().getString(R.string.error_06));
        }

        if (bleDevice != null && !TextUtils.isEmpty(bleDevice.getMac())
                && bleDevice.getMac().equals(get().bikeMac())) {
            get().ble_status(get().isConnect());
        }

        // Every other disconnect, including one from another device, tries to upload the cached
        // ride totals.
        bike_real_time();
    }

    private void send_cmd_ble_06() {
        BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_06, SendDataUtils.CMD_BLE_06()));
    }

    /**
     * Writes CMD_BLE_32 with 1 as SendDataUtils' first argument. Nothing is written while the view
     * reports no connection.
     */
    public void send_CMD_BLE_32(int value) {
        if (!get().isConnect()) {
            return;
        }
        BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_32, SendDataUtils.CMD_BLE_32(1, value)));
    }

    /**
     * The same as send_CMD_BLE_32 except that the first argument is 6.
     */
    public void send_CMD_BLE_32_6(int value) {
        if (!get().isConnect()) {
            return;
        }
        BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_32, SendDataUtils.CMD_BLE_32(6, value)));
    }

    /**
     * Sent after each CMD_BLE_31 reply, with 255 in all five arguments.
     */
    private void send_CMD_BLE_3B() {
        BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_3B,
                SendDataUtils.CMD_BLE_3B(255, 255, 255, 255, 255)));
    }

    /**
     * The shared parser fills bleAnalyseBean from the frame, and frames it rejects are dropped
     * before any type dispatch. Each branch below reacts to one frame type.
     */
    @Override
    public void onCharacteristicChanged(byte[] value) {
        if (bleAnalyseBean == null) {
            bleAnalyseBean = new BleAnalyseBean();
        }
        boolean success = bleAnalyseBean.resolvingBleData(value, bleAnalyseBean);
        if (!success) {
            return;
        }
        // Byte 1 of a frame is its type.
        byte type = value[1];
        // A CMD_BLE_07 reply with ble_07 equal to 0 ends the handshake (stage 2). A poll goes out
        // whatever the value.
        if (type == Commands.CMD_BLE_07) {
            if (bleAnalyseBean.ble_07 == 0) {
                is_Send_CMD_BLE_02 = 2;
            }
            send_CMD_BLE_30();
        } else if (type == Commands.CMD_BLE_31) {
            // This stops the 2-second fast polling in intervalBle. The ble31 snapshot is stored in
            // Hawk under the current bikeId, as are the 0x33 and 0x3C updates below.
            isAuthentication = true;
            bleAnalyseBean.ble31.bikeId = get().bikeId();
            Hawk.put(bleAnalyseBean.ble31.bikeId, bleAnalyseBean.ble31);

            get().getRefresh().finishRefresh();
            get().set_car_ble(getCarBleBean(bleAnalyseBean.ble31.isKm(), bleAnalyseBean.ble31.allTime,
                    bleAnalyseBean.ble31.mileage, bleAnalyseBean.ble31.calorie, bleAnalyseBean.ble31.maxSpeed,
                    bleAnalyseBean.ble31.avgSpeed), bleAnalyseBean.ble31);

            send_CMD_BLE_3B();
        } else if (type == Commands.CMD_BLE_33) {
            bleAnalyseBean.ble31.bikeId = get().bikeId();
            Hawk.put(bleAnalyseBean.ble31.bikeId, bleAnalyseBean.ble31);
            get().set_car_ble(null, bleAnalyseBean.ble31);
        } else if (type == Commands.CMD_BLE_3C) {
            bleAnalyseBean.ble31.bikeId = get().bikeId();
            Hawk.put(bleAnalyseBean.ble31.bikeId, bleAnalyseBean.ble31);
        } else if (type == Commands.CMD_BLE_62) {
            // Type 0x62 is answered with 0x63 and no payload.
            BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_63, null));
        } else if (type == Commands.CMD_BLE_64) {
            // The 4 date bytes sit at offsets 3 to 6, so shorter frames cannot be read.
            if (value.length < 7) {
                return;
            }
            NoTrackBean noTrackBean = new NoTrackBean();
            byte[] bytes = new byte[4];
            System.arraycopy(value, 3, bytes, 0, bytes.length);
            noTrackBean.date = DataUtils.parseRidingNum(bytes);

            noTrackBean.historyDataList = new ArrayList<>();
            // value[2] is read as the payload length: 4 bytes of date, then 9 bytes per record. A
            // value of 22 gives (22 - 4) / 9 = 2 records. The byte is read as unsigned, so a length
            // of 128 or more is counted too. Any length under 13 yields none.
            int param_len_num = ((value[2] & 0xFF) - 4) / 9;
            // Record i reads offsets 6+9i+1 through 6+9i+9, so the second test stops before any
            // read past the end. The first record needs at least 16 bytes, the second at least 25.
            for (int i = 0; i < param_len_num && 6 + i * 9 + 9 < value.length; i++) {
                NoTrackBean.HistoryData historyData = new NoTrackBean.HistoryData();
                int mark = 6 + i * 9;
                historyData.duration = DataUtils.toOneByte(value[mark + 1], value[mark + 2]);
                historyData.maximumSpeed = DataUtils.toOneByte(value[mark + 3], value[mark + 4]);
                historyData.calorie = DataUtils.toOneByte(value[mark + 5], value[mark + 6]);
                historyData.timeQuantum = value[mark + 7];
                historyData.mileage = DataUtils.toOneByte(value[mark + 8], value[mark + 9]);
                noTrackBean.historyDataList.add(historyData);
                LogUtils.e("运动时长 : " + historyData.duration + ",时间 : " + noTrackBean.date + ","
                        + "最高速度 : " + historyData.maximumSpeed + ",卡路里 : " + historyData.calorie + ","
                        + "所属时间段 : " + historyData.timeQuantum + ",所属时间段里程 : " + historyData.mileage);
            }
            // The record is tagged with the view's bike and, when known, the logged-in user before
            // it is saved.
            noTrackBean.bikeId = get().bikeId();
            noTrackBean.isUploadSuccess = true;

            UserData userData = Global.getUserData();
            if (userData != null) {
                noTrackBean.userId = userData.id;
            }

            DaoUtilsStore.getInstance().getNoTrackBeanUtils().insert(noTrackBean);

            // The 0x65 acknowledgement is written only after the insert. The raw hex and
            // JSON are then appended to the text log, and NoTrackEvent is posted last.
            BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_65, null));

            FileIOUtils.writeFileFromString(FileUtils.getText(), "存储了数据\n", true);
            FileIOUtils.writeFileFromString(FileUtils.getText(),
                    "原始数据：" + DataUtils.bytes2HexString(value) + "\n", true);

            FileIOUtils.writeFileFromString(FileUtils.getText(), JSON.toJSONString(noTrackBean) + "\n", true);
            RxBus.send(new NoTrackEvent());
        } else if (type == Commands.CMD_BLE_08) {
            get().reply_ble(bleAnalyseBean);
        } else if (type == Commands.CMD_BLE_03) {
            // A CMD_BLE_03 reply with ble_03 equal to 0 moves to stage 1, so intervalBle starts
            // sending CMD_BLE_06.
            if (bleAnalyseBean.ble_03 == 0) {
                is_Send_CMD_BLE_02 = 1;
            }
        }
    }

    private void writeFileFromString(String content) {
    }

    /**
     * Uploads the totals cached by getCarBleBean. The cache is deleted only on success, so a
     * failed upload is retried on the next call.
     */
    public void bike_real_time() {
        BikeRealTimeBody bikeRealTimeBody = Hawk.get("ACTION_KEY_BIKE_REAL_TIME_BODY", null);
        if (bikeRealTimeBody == null) {
            return;
        }
        mApi.getReq().bike_real_time(bikeRealTimeBody)
                .observeOn(Schedulers.io())
                .compose(get().getFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String result) {
                        Hawk.delete("ACTION_KEY_BIKE_REAL_TIME_BODY");
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {

                    }
                });
    }

    /**
     * Shows the server's stored totals for the view's bike, using the shared ble31 for the rest of
     * the view.
     */
    public void bike_real_time_bikeId() {
        mApi.getReq().bike_real_time_bikeId(get().bikeId())
                .observeOn(Schedulers.io())
                .compose(get().getFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikeRealTimeBody>() {
                    @Override
                    public void onNext(BikeRealTimeBody result) {

                        if (bleAnalyseBean == null) {
                            bleAnalyseBean = new BleAnalyseBean();
                        }
                        // Battery and head lamp are zeroed on the shared snapshot, so server data
                        // never shows stale live readings.
                        bleAnalyseBean.ble31.battery = 0;
                        bleAnalyseBean.ble31.headLamp = 0;

                        BikeRealTimeBody bikeRealTimeBody = Hawk.get("ACTION_KEY_BIKE_REAL_TIME_BODY", null);
                        // When every server total is 0 and a cached body exists, the cached local
                        // figures are shown instead.
                        if (bikeRealTimeBody != null && result.getSumTime() == 0 && result.getSumMileage() == 0 &&
                                result.getSumCalorie() == 0 && result.getMaxSpeed() == 0 && result.getAvgSpeed() == 0) {
                            get().set_car_ble(getCarBleBean(Global.isKm(), bikeRealTimeBody.getSumTime(),
                                    bikeRealTimeBody.getSumMileage(), (int) bikeRealTimeBody.getSumCalorie(), (int) bikeRealTimeBody.getMaxSpeed(),
                                    (int) bikeRealTimeBody.getAvgSpeed()), bleAnalyseBean.ble31);
                        } else {
                            get().set_car_ble(getCarBleBean(Global.isKm(), result.getSumTime(), result.getSumMileage(),
                                    (int) result.getSumCalorie(), (int) result.getMaxSpeed(), (int) result.getAvgSpeed()), bleAnalyseBean.ble31);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {

                    }
                });
    }

    /**
     * Builds six display cards in a fixed order: time, mileage, calories, max speed, average speed
     * and carbon. It also caches the totals for upload when connected. Mileage and speed text come
     * from DataUtils.getMileage with the unit flag.
     */
    public List<CarBleBean> getCarBleBean(boolean isKm, float allTime, float mileage, long calorie,
                                          int maxSpeed, int avgSpeed) {
        List<CarBleBean> list = new ArrayList<>();

        // allTime is in seconds and is split into whole hours and leftover minutes. With 3725,
        // hour is 1, the remainder is 125 and minute is 2. Under 60 seconds, both are "0".
        String hour = allTime >= 3600 ? ((int) allTime) / 3600 + "" : "0";
        float remainder = allTime % 3600;
        String minute = remainder >= 60 ? ((int) remainder) / 60 + "" : "0";

        CarBleBean ms_hour = new CarBleBean(hour, get().getFragment().getString(R.string.ble_unit_type_o1),
                get().getFragment().getString(R.string.ble_num_type_o1));
        ms_hour.name2 = minute;
        ms_hour.unit2 = "m";

        CarBleBean ms_mileage = new CarBleBean(get().getFragment().getString(R.string.ble_unit_type_11, DataUtils.getMileage(mileage, isKm)),
                get().getFragment().getString(isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12),
                get().getFragment().getString(R.string.ble_num_type_o2));

        CarBleBean ms_calorie = new CarBleBean(calorie + "",
                get().getFragment().getString(R.string.ble_unit_type_o3),
                get().getFragment().getString(R.string.ble_num_type_o3));

        CarBleBean ms_maxSpeed = new CarBleBean(get().getFragment().getString(R.string.ble_unit_type_11,
                DataUtils.getMileage(maxSpeed, isKm)),
                get().getFragment().getString(isKm ? R.string.ble_unit_type_o4 : R.string.ble_unit_type_13),
                get().getFragment().getString(R.string.ble_num_type_o4));


        CarBleBean ms_avgSpeed = new CarBleBean(get().getFragment().getString(R.string.ble_unit_type_11,
                DataUtils.getMileage(avgSpeed, isKm)),
                get().getFragment().getString(isKm ? R.string.ble_unit_type_o4 : R.string.ble_unit_type_13),
                get().getFragment().getString(R.string.ble_num_type_o5));

        // Carbon uses the one-argument getMileage, so it does not follow isKm.
        CarBleBean ms_carbon = new CarBleBean(get().getFragment().getString(R.string.ble_unit_type_11,
                DataUtils.getCarbonEmission(DataUtils.getMileage(mileage))),
                get().getFragment().getString(R.string.ble_unit_type_o5),
                get().getFragment().getString(R.string.ble_num_type_o6));
        list.add(ms_hour);
        list.add(ms_mileage);
        list.add(ms_calorie);
        list.add(ms_maxSpeed);
        list.add(ms_avgSpeed);
        list.add(ms_carbon);

        // The upload cache is written only while connected with a known user. Its carbon field is
        // the formatted card text.
        if (get().isConnect() && Global.getUserData() != null) {
            Hawk.put("ACTION_KEY_BIKE_REAL_TIME_BODY", new BikeRealTimeBody(Global.getUserData().id,
                    get().bikeId(), String.valueOf(allTime), String.valueOf(mileage), String.valueOf(calorie),
                    String.valueOf(maxSpeed), String.valueOf(avgSpeed), ms_carbon.name));
        }
        return list;
    }

    /**
     * Reports text for the view's bike. The result and errors are ignored.
     */
    public void bike_exception(String detailed) {
        BikeExceptionBody body = new BikeExceptionBody(get().bikeId(), detailed);
        mApi.getReq().bike_exception(body)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    protected void onAppErrorCode(int code, String message) {

                    }

                    @Override
                    public void onNext(String result) {

                    }
                });
    }

    public void setAliasAndTags(String userId) {
    }

    /**
     * Posts a non-null result on RxBus as a MsgHotEvent for other listeners.
     */
    public void msg_hot() {
        mApi.getReq().msg_hot()
                .observeOn(Schedulers.io())
                .compose(get().getFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<MsgHotBean>() {
                    @Override
                    public void onNext(MsgHotBean result) {
                        if (result != null) {
                            MsgHotEvent event = new MsgHotEvent();
                            event.msgHotBean = result;
                            RxBus.send(event);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {

                    }
                });
    }

    /**
     * Needs a parsed frame first; with no frame parsed yet it does nothing. It looks up ble_08
     * with the view's model id and shows the code, description and solution in an ErrorDialog.
     */
    public void bike_code() {
        if (bleAnalyseBean == null) {
            return;
        }
        mApi.getReq().bike_code(bleAnalyseBean.ble_08, get().modelId())
                .observeOn(Schedulers.io())
                .compose(get().getFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikeCodeBean>(
                        new LoadingDialog(get().getFragment().getActivity())) {
                    @Override
                    public void onNext(BikeCodeBean bikeCodeBean) {
                        ErrorDialog errorDialog = new ErrorDialog(get().getFragment().getActivity());
                        errorDialog.setTitle(get().getFragment().getString(R.string.error_ble_01,
                                bikeCodeBean.code)).
                                setDescribe(bikeCodeBean.desc).
                                setSolution(bikeCodeBean.solve).show();
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {

                    }
                });
    }

    /**
     * Both Hawk keys are cleared whether the upload succeeds or fails, so the same track is never
     * sent twice. Only success shows a toast.
     */
    protected void bike_track(BikeTrackBody body) {
        mApi.getReq().bike_track(body)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String result) {
                        ToastUtils.showLong(get().getFragment().getString(R.string.bike_track_success));
                        Hawk.put("GO_BIKE_DATA", null);
                        Hawk.put("GO_BIKE_DATA_LATLNGS", null);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        Hawk.put("GO_BIKE_DATA", null);
                        Hawk.put("GO_BIKE_DATA_LATLNGS", null);
                    }
                });
    }
}
