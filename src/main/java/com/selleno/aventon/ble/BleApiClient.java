/*
 * Wraps the FastBle BleManager singleton as one shared client. The client connects to a device by
 * MAC, subscribes to its notify characteristic and writes to its write characteristic. Connection
 * events go to every registered BleStateChangeListener, and write results and notifications go to
 * every BleWriteNotifyListener. On a successful connect, the previous device is disconnected, the
 * new one becomes mCurrentDevice and notifications are enabled, so write() does nothing until a
 * connect has succeeded. Incoming notifications pass through checkData, which rebuilds frames
 * split across several notifications before any listener sees them.
 */
package com.selleno.aventon.ble;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.DataUtils;
import com.selleno.aventon.base.common.utils.JMPermissions;
import com.selleno.aventon.base.common.utils.LogUtils;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.base.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：蓝牙客户端
 */
public class BleApiClient {
    /**
     * Passed to startActivityForResult when asking the user to turn Bluetooth on; the host
     * Activity has to forward its onActivityResult here so the reply can be matched.
     */
    public static final int OPEN_BLE_RECODE = 8956;//打开蓝牙的请求码

    /**
     * 当前连接的设备
     */
    private BleDevice mCurrentDevice;

    /**
     * The TX service with its notify characteristic is used by notifyBle, and the RX service with
     * its write characteristic is used by write; both pairs are read at call time and replaced
     * only through setBuilder.
     */
    private String SERVICE_F_TX_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";//发送服务uuid
    private String SERVICE_F_RX_UUID = "0000ffe5-0000-1000-8000-00805f9b34fb";//接收服务uuid
    private String SERVER_TX_UUID = "0000ffe4-0000-1000-8000-00805f9b34fb";//Notify的uuid
    private String SERVER_RX_UUID = "0000ffe9-0000-1000-8000-00805f9b34fb";//Write的uuid

    /**
     * Runs once through the holder class, so BleManager is initialised with the application
     * context before any other BleManager call made here.
     */
    private BleApiClient() {
        BleManager.getInstance().init(Utils.getApp());
    }

    /**
     * 获取当前连接的设备
     */
    public BleDevice getBleDevice() {
        return mCurrentDevice;
    }

    /**
     * Plain ArrayLists iterated by index from BLE callbacks; null listeners are ignored, a
     * listener added twice is notified twice, and remove drops only one occurrence.
     */
    private List<BleStateChangeListener> bleStateChangeListeners = new ArrayList<>();
    private List<BleWriteNotifyListener> bleWriteNotifyListeners = new ArrayList<>();

    public void addBleStateChangeListener(BleStateChangeListener bleStateChangeListener) {
        if (null != bleStateChangeListener) {
            bleStateChangeListeners.add(bleStateChangeListener);
        }
    }

    public void addBleWriteNotifyListener(BleWriteNotifyListener bleWriteNotifyListener) {
        if (null != bleWriteNotifyListener) {
            bleWriteNotifyListeners.add(bleWriteNotifyListener);
        }
    }

    public void removeBleStateChangeListener(BleStateChangeListener bleStateChangeListener) {
        if (null != bleStateChangeListener) {
            bleStateChangeListeners.remove(bleStateChangeListener);
        }
    }

    public void removeBleWriteNotifyListener(BleWriteNotifyListener bleWriteNotifyListener) {
        if (null != bleWriteNotifyListener) {
            bleWriteNotifyListeners.remove(bleWriteNotifyListener);
        }
    }

    //判断蓝牙开关
    public boolean bluetoothIsEnabled() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth, so false is returned without
        // any prompt.
        if (null == mBluetoothAdapter) {
            return false;
        }
        boolean bleIsEnabled = mBluetoothAdapter.isEnabled();
        // When Bluetooth is off, the user is asked to enable it, but false is still returned; the
        // answer only arrives later through onActivityResult, so callers have to try again.
        if (!bleIsEnabled) {
            enableBluetooth();
            return false;
        }
        return true;
    }

    //启动蓝牙
    private long isEnableBluetoothTime = 0;
    /**
     * Together with isEnableBluetoothTime, rate-limits the enable prompt.
     */
    private int enableBluetoothNum = 0;

    private void enableBluetooth() {
        // From API 31 the request needs BLUETOOTH_CONNECT; without it the user switches Bluetooth on.
        if (Build.VERSION.SDK_INT >= 31 && !JMPermissions.isGranted(Manifest.permission.BLUETOOTH_CONNECT)) {
            return;
        }
        // The first call passes, since the current time is far more than 60000 ms past 0. Because
        // enableBluetoothNum is only ever incremented, the check below then lets just one prompt
        // through for the client's lifetime.
        if (System.currentTimeMillis() - isEnableBluetoothTime >= 1000 * 60) {
            if (enableBluetoothNum < 1) {
                enableBluetoothNum++;
                isEnableBluetoothTime = System.currentTimeMillis();
                // 打开蓝牙
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The request is started from the top Activity, so the result comes back to that
                // Activity.
                Activity activity = ActivityUtils.getTopActivity();
                activity.startActivityForResult(enableBtIntent, OPEN_BLE_RECODE);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only replies to this client's request code are handled; RESULT_OK only logs, and any
        // other result code shows a toast.
        if (requestCode == OPEN_BLE_RECODE && resultCode == Activity.RESULT_OK) {
            LogUtils.e("onActivityResult");
        } else if (requestCode == OPEN_BLE_RECODE) {
            ToastUtils.showLong(R.string.error_18);
        }
    }

    private String bleMac;

    /**
     * 连接蓝牙设备
     *
     * @param bleMac:蓝牙Mac
     * @param isShowDialog:是否显示等待图标
     */
    public synchronized void connectToMac(String bleMac, boolean isShowDialog) {
        this.bleMac = bleMac;
        // With Bluetooth off or absent, no connection is tried, and each state listener gets
        // onConnectFail with a null device.
        if (!bluetoothIsEnabled()) {
            if (bleStateChangeListeners != null) {
                for (int i = 0; i < bleStateChangeListeners.size(); i++) {
                    bleStateChangeListeners.get(i).onConnectFail(isShowDialog, null);
                }
            }
            return;
        }
        // The synchronized lock covers only starting this call; the callbacks below run when
        // BleManager reports events.
        BleManager.getInstance().connect(bleMac, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                if (bleStateChangeListeners != null) {
                    for (int i = 0; i < bleStateChangeListeners.size(); i++) {
                        bleStateChangeListeners.get(i).onStartConnect(isShowDialog);
                    }
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                if (bleStateChangeListeners != null) {
                    for (int i = 0; i < bleStateChangeListeners.size(); i++) {
                        bleStateChangeListeners.get(i).onConnectFail(isShowDialog, bleDevice);
                    }
                }
                // disconnect() acts on mCurrentDevice, so a failed attempt also drops any
                // connection made earlier.
                disconnect();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Must come before mCurrentDevice is reassigned, so that it releases the
                // previously connected device; after the assignment it would target the new one.
                disconnect();
                mCurrentDevice = bleDevice;
                // Notifications are enabled before listeners learn of the success, so incoming
                // frames are already routed when they react.
                notifyBle(bleDevice);
                if (bleStateChangeListeners != null) {
                    for (int i = 0; i < bleStateChangeListeners.size(); i++) {
                        bleStateChangeListeners.get(i).onConnectSuccess(bleDevice);
                    }
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (bleStateChangeListeners != null) {
                    for (int i = 0; i < bleStateChangeListeners.size(); i++) {
                        bleStateChangeListeners.get(i).onDisConnected(isActiveDisConnected, bleDevice);
                    }
                }

                // The device is cleared only when the dropped MAC matches the current one, so a
                // late disconnect of the old device, such as the one triggered in
                // onConnectSuccess, leaves the new device in place.
                if (mCurrentDevice != null && !TextUtils.isEmpty(mCurrentDevice.getMac())
                        && bleDevice != null && !TextUtils.isEmpty(bleDevice.getMac())) {
                    if (mCurrentDevice.getMac().equals(bleDevice.getMac())) {
                        mCurrentDevice = null;
                    }
                }
            }
        });
    }

    /**
     * 开始扫描蓝牙设备
     */
    public void startScan(BleScanCallback bleScanCallback) {
        BleManager.getInstance().scan(bleScanCallback);
    }

    /**
     * 停止扫描蓝牙设备
     */
    public void stopScan() {
        // cancelScan is called only while BleManager reports a scan that is not idle.
        if (BleScanState.STATE_IDLE != BleManager.getInstance().getScanSate()) {
            BleManager.getInstance().cancelScan();
        }
    }

    /**
     * 销毁数据
     */
    public void onDestroy() {
        // BleManager.init runs only in the constructor, which runs once, so nothing here
        // re-initialises BleManager after this call.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    public void disconnect() {
        if (mCurrentDevice != null) {
            // Disconnects only a tracked device that BleManager still reports as connected; with
            // no current device this does nothing.
            if (BleManager.getInstance().isConnected(mCurrentDevice)) {
                BleManager.getInstance().disconnect(mCurrentDevice);
            }
        }
    }

    /**
     * Buffer of notification pieces shared across calls to checkData; it is created in notifyBle,
     * so checkData relies on notifyBle having run first.
     */
    private List<byte[]> list;

    private void notifyBle(BleDevice bleDevice) {
        if (list == null) {
            list = new ArrayList<>();
        }
        BleManager.getInstance().notify(bleDevice, SERVICE_F_TX_UUID, SERVER_TX_UUID, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(final BleException exception) {
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // isMerge true lets an invalid piece be buffered and joined with earlier pieces.
                final byte[] currentData = checkData(data, true);
                if (currentData == null) {
                    return;
                }
                if (bleWriteNotifyListeners != null) {
                    for (int i = 0; i < bleWriteNotifyListeners.size(); i++) {
                        bleWriteNotifyListeners.get(i).onCharacteristicChanged(currentData);
                    }
                }
            }
        });
    }

    /**
     * A valid frame clears the buffer and is returned as is. An invalid one is buffered, and once
     * two or more pieces are held they are merged and checked once more with isMerge false, so
     * recursion stops at one level. For example, a 26-byte frame sent as a 20-byte and a 6-byte
     * piece: the first is buffered and null is returned; the second merges to 26 bytes and passes.
     * A merge that still fails is retried without the oldest pieces; if no tail passes, every
     * piece is kept for the next notification.
     */
    private byte[] checkData(byte[] data, boolean isMerge) {
        if (CmdUtils.checkData(data)) {
            list.clear();
            return data;
        } else {
            if (isMerge) {
                list.add(data);
                if (list.size() > 1) {
                    // Tries tails of the buffer from the longest down; with pieces a, b, c it
                    // checks a+b+c, then b+c.
                    for (int start = 0; start < list.size() - 1; start++) {
                        byte[] merged = checkData(DataUtils.mergeBytes(list.subList(start, list.size())), false);
                        // A passing merge has already cleared list inside the recursive call, so
                        // its pieces are not reused.
                        if (merged != null) {
                            return merged;
                        }
                    }
                }
            }
        }
        return null;
    }

    public void write(final byte[] data) {
        // Without a current device, the data is dropped and no listener is called.
        if (null == mCurrentDevice) {
            return;
        }
        BleManager.getInstance().write(mCurrentDevice, SERVICE_F_RX_UUID, SERVER_RX_UUID, data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                // current and total are passed through unchanged from BleManager.
                if (bleWriteNotifyListeners != null) {
                    for (int i = 0; i < bleWriteNotifyListeners.size(); i++) {
                        bleWriteNotifyListeners.get(i).onWriteSuccess(current, total, justWrite);
                    }
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                if (bleWriteNotifyListeners != null) {
                    for (int i = 0; i < bleWriteNotifyListeners.size(); i++) {
                        // Reports the second byte, which is the command byte in frames from
                        // CmdUtils.cmdSum; it is sign-extended, so 0xF0 arrives as -16, and it is
                        // -1 when data is null or shorter than two bytes.
                        int command = -1;
                        if (data != null) {
                            if (data.length > 1) {
                                command = data[1];
                            }
                        }
                        bleWriteNotifyListeners.get(i).onWriteFailure(exception, command);
                    }
                }
            }
        });
    }

    /**
     * All four UUIDs are copied, so each one should be set on the builder first, and this has to
     * run before connectToMac for notifyBle and write to use them.
     */
    public void setBuilder(Builder builder) {
        this.SERVICE_F_TX_UUID = builder.SERVICE_F_TX_UUID;
        this.SERVICE_F_RX_UUID = builder.SERVICE_F_RX_UUID;
        this.SERVER_RX_UUID = builder.SERVER_RX_UUID;
        this.SERVER_TX_UUID = builder.SERVER_TX_UUID;
    }

    /**
     * Collects UUIDs for setBuilder, while the reconnect and timeout setters take effect on
     * BleManager as soon as they are called, whether or not setBuilder follows.
     */
    public static final class Builder {
        private String SERVICE_F_TX_UUID = "";
        private String SERVICE_F_RX_UUID = "";
        private String SERVER_TX_UUID = "";
        private String SERVER_RX_UUID = "";

        public Builder setServiceFTxUUID(String uuid) {
            // A 4-character short UUID is expanded into the Bluetooth base UUID, so "ffe0" becomes
            // "0000ffe0-0000-1000-8000-00805f9b34fb"; any other length is used as given.
            if (uuid.length() == 4) {
                SERVICE_F_TX_UUID = "0000" + uuid + "-0000-1000-8000-00805f9b34fb";
            } else {
                SERVICE_F_TX_UUID = uuid;
            }
            return this;
        }

        public Builder setServiceFRxUUID(String uuid) {
            if (uuid.length() == 4) {
                SERVICE_F_RX_UUID = "0000" + uuid + "-0000-1000-8000-00805f9b34fb";
            } else {
                SERVICE_F_RX_UUID = uuid;
            }
            return this;
        }

        public Builder setServerTxUUID(String uuid) {
            if (uuid.length() == 4) {
                SERVER_TX_UUID = "0000" + uuid + "-0000-1000-8000-00805f9b34fb";
            } else {
                SERVER_TX_UUID = uuid;
            }
            return this;
        }

        public Builder setServerRxUUID(String uuid) {
            if (uuid.length() == 4) {
                SERVER_RX_UUID = "0000" + uuid + "-0000-1000-8000-00805f9b34fb";
            } else {
                SERVER_RX_UUID = uuid;
            }
            return this;
        }

        /**
         * 异常断开后，重连机制
         *
         * @param reConnectCount：总次数
         * @param reConnectInterval：间隔时间（毫秒）
         */
        public Builder setReConnectCount(int reConnectCount, long reConnectInterval) {
            BleManager.getInstance().setReConnectCount(reConnectCount, reConnectInterval);
            return this;
        }

        /**
         * 连接超时
         */
        public Builder setConnectOverTime(long overTime) {
            BleManager.getInstance().setConnectOverTime(overTime);
            return this;
        }

        /**
         * 操作超时
         */
        public Builder setOperateTimeout(int overTime) {
            BleManager.getInstance().setOperateTimeout(overTime);
            return this;
        }
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates the single client exactly once, even across threads.
     */
    private static class BleApiClientHolder {
        private static final BleApiClient bleApiClient = new BleApiClient();
    }

    public static BleApiClient getInstance() {
        return BleApiClientHolder.bleApiClient;
    }
}
