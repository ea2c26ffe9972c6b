// Stand-in for FastBle's BleManager (com.clj.fastble is not served). There is no radio here: it
// scans, connects to and talks with the bikes that a run or test has put in range (bike.Bike), and
// delivers every callback on the main thread, as the app expects.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import bike.Bike;

public class BleManager {

    private static final long SCAN_TIME = 10000;

    private static final BleManager INSTANCE = new BleManager();

    private Handler handler;
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback scanCallback;
    private final List<BleDevice> scanResults = new ArrayList<>();
    private final Runnable scanEnd = this::cancelScan;
    private long connectOverTime = 10000;
    /**
     * Open links by MAC.
     */
    private final Map<String, Link> links = new ConcurrentHashMap<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here; FastBle's init keeps the application and looks up the Bluetooth adapter
     * its other calls use, whereas this stub reaches the adapter directly in isBlueEnable and
     * enableBluetooth.
     */
    public void init(Application app) {
    }

    private synchronized Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private void post(Runnable r) {
        handler().post(r);
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.enable();
        }
    }

    /**
     * Reports each bike in range once, then finishes after the scan time.
     */
    public void scan(BleScanCallback callback) {
        if (!isBlueEnable() || scanState == BleScanState.STATE_SCANNING) {
            post(() -> callback.onScanStarted(false));
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        scanCallback = callback;
        scanResults.clear();
        post(() -> callback.onScanStarted(true));
        for (Bike bike : Bike.inRange()) {
            BleDevice device = new BleDevice(bike.mac, bike.scanRecord());
            post(() -> {
                if (scanCallback == callback) {
                    scanResults.add(device);
                    callback.onScanning(device);
                }
            });
        }
        handler().postDelayed(scanEnd, SCAN_TIME);
    }

    public void cancelScan() {
        BleScanCallback callback = scanCallback;
        if (callback == null) {
            return;
        }
        scanCallback = null;
        scanState = BleScanState.STATE_IDLE;
        handler().removeCallbacks(scanEnd);
        List<BleDevice> found = new ArrayList<>(scanResults);
        post(() -> callback.onScanFinished(found));
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    /**
     * Succeeds when a bike with this MAC is in range; otherwise fails after the connect timeout.
     */
    public void connect(String mac, BleGattCallback callback) {
        post(() -> {
            callback.onStartConnect();
            Bike bike = Bike.find(mac);
            // With Bluetooth off, this stub still waits the connect timeout before onConnectFail,
            // unlike FastBle, which fails at once when Bluetooth is not enabled.
            if (bike == null || !isBlueEnable()) {
                BleDevice device = new BleDevice(mac, null);
                handler().postDelayed(() -> callback.onConnectFail(device, new BleException("connect timeout: " + mac)),
                        connectOverTime);
                return;
            }
            Link link = links.get(mac);
            if (link == null) {
                link = new Link(bike, new BleDevice(mac, bike.scanRecord()));
                links.put(mac, link);
                bike.attach(link);
            }
            link.gattCallback = callback;
            callback.onConnectSuccess(link.device, null, 0);
        });
    }

    public boolean isConnected(BleDevice device) {
        return device != null && links.containsKey(device.getMac());
    }

    public void disconnect(BleDevice device) {
        if (device != null) {
            drop(links.get(device.getMac()), true);
        }
    }

    public void disconnectAllDevice() {
        for (Link link : new ArrayList<>(links.values())) {
            drop(link, true);
        }
    }

    /**
     * Cancels the scan and closes every link without further callbacks.
     */
    public void destroy() {
        cancelScan();
        for (Link link : new ArrayList<>(links.values())) {
            link.gattCallback = null;
            drop(link, true);
        }
    }

    private void drop(Link link, boolean active) {
        if (link == null || links.get(link.device.getMac()) != link) {
            return;
        }
        links.remove(link.device.getMac());
        link.bike.detach();
        BleGattCallback callback = link.gattCallback;
        if (callback != null) {
            post(() -> callback.onDisConnected(active, link.device, null, 0));
        }
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (Link link : links.values()) {
            list.add(link.device);
        }
        return list;
    }

    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        post(() -> {
            Link link = device == null ? null : links.get(device.getMac());
            if (link == null || !serviceUuid.equalsIgnoreCase(link.bike.notifyService)
                    || !notifyUuid.equalsIgnoreCase(link.bike.notifyCharacteristic)) {
                callback.onNotifyFailure(new BleException("no such notify characteristic"));
                return;
            }
            link.notifyCallback = callback;
            callback.onNotifySuccess();
        });
    }

    /**
     * May be called from any thread. The bike reads the frame after onWriteSuccess.
     */
    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        post(() -> {
            Link link = device == null ? null : links.get(device.getMac());
            if (link == null || !serviceUuid.equalsIgnoreCase(link.bike.writeService)
                    || !writeUuid.equalsIgnoreCase(link.bike.writeCharacteristic)) {
                callback.onWriteFailure(new BleException("no such write characteristic"));
                return;
            }
            // The whole frame is reported as one packet, 1 of 1. FastBle splits data longer than
            // 20 bytes into 20-byte packets by default and calls onWriteSuccess once per packet.
            callback.onWriteSuccess(1, 1, data);
            link.bike.receive(data);
        });
    }

    /**
     * FastBle's own reconnect is not used: the app always sets 0 and reconnects itself.
     */
    public void setReConnectCount(int count, long interval) {
    }

    public void setConnectOverTime(long time) {
        connectOverTime = time;
    }

    /**
     * Ignored, so writes and notify setup never time out here. In FastBle, an operation that gets
     * no answer within this time fails with a timeout.
     */
    public void setOperateTimeout(int time) {
    }

    /**
     * One open connection to a bike: the bike answers through it.
     */
    private class Link implements Bike.Link {
        final Bike bike;
        final BleDevice device;
        BleGattCallback gattCallback;
        BleNotifyCallback notifyCallback;

        Link(Bike bike, BleDevice device) {
            this.bike = bike;
            this.device = device;
        }

        @Override
        public void notify(byte[] frame) {
            post(() -> {
                if (links.get(device.getMac()) == this && notifyCallback != null) {
                    notifyCallback.onCharacteristicChanged(frame);
                }
            });
        }

        @Override
        public void lost() {
            post(() -> drop(this, false));
        }
    }
}
