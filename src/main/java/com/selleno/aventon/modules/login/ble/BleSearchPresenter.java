/*
 * Loads the bike model list from the server and runs a repeating BLE scan, turning each newly seen
 * device whose advertisement carries a valid model code into a list row. Each finished scan starts
 * the next one until onDestroy clears scanStatus and stops scanning. onScanning parses the raw
 * scan record with checkNewRecord and skips MAC addresses it has already handled. It then reports
 * one BleSearchBean for each model whose code equals the one found. Devices seen before the model
 * list arrives are not recorded, so they can still be listed when they are seen again.
 */
package com.selleno.aventon.modules.login.ble;

import android.annotation.SuppressLint;
import android.util.ArrayMap;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.FileUtils;
import com.selleno.aventon.ble.BleApiClient;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.BikeModelBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BleSearchPresenter extends BasePresenter<BleSearchView> {

    /**
     * This stays null until the server reply arrives, and onScanning ignores every device while it
     * is null.
     */
    private List<BikeModelBean> bikeModelBeans;

    /**
     * Holds the MACs already handled, with each address as both key and value so the map works as
     * a set. It is created in bike_model_list, which must run before any scan reaches onScanning.
     */
    private Map<String, String> addMacMap;

    /**
     * Cleared in onDestroy so that onScanFinished stops restarting the scan.
     */
    private boolean scanStatus = true;

    @Inject
    public BleSearchPresenter() {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // The flag is cleared before stopScan, so any onScanFinished that arrives afterwards does
        // not start a new scan.
        scanStatus = false;
        BleApiClient.getInstance().stopScan();
        super.onDestroy(owner);
    }

    @SuppressLint("CheckResult")
    public void bike_model_list() {
        // Replaces the handled-MAC set, so devices handled before this call can be reported again.
        addMacMap = new ArrayMap<>();
        mApi.getReq().bike_model_list()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<BikeModelBean>>() {
                    @Override
                    protected void onAppErrorCode(int appCode, String showMsg) {
                    }

                    @Override
                    public void onNext(List<BikeModelBean> bikeModelBeans) {
                        // The reply is stored as a copy in a new ArrayList.
                        BleSearchPresenter.this.bikeModelBeans = new ArrayList<>(bikeModelBeans);
                    }
                });
    }

    public void startScan() {
        // With Bluetooth off, no scan is started; the activity's state receiver calls this again
        // once Bluetooth comes on.
        if (!BleApiClient.getInstance().bluetoothIsEnabled()) {
            Log.e("TAG", "startScan: bluetoothIsEnabled false");
            return;
        }
        BleApiClient.getInstance().startScan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // A finished scan at once starts another, so scanning runs continuously until
                // onDestroy.
                if (scanStatus) {
                    startScan();
                }

            }

            @Override
            public void onScanning(BleDevice result) {
                Map<String, String> record = checkNewRecord(result.getScanRecord());
                // The MAC is recorded even when no model code matches it. After that the device is
                // not checked again until bike_model_list resets the set.
                if (record != null
                        && !addMacMap.containsKey(result.getMac())
                        && bikeModelBeans != null) {
                    addMacMap.put(result.getMac(), result.getMac());
                    for (BikeModelBean bikeModelBean : bikeModelBeans) {
                        // Every model with an equal code produces its own row, so repeated codes
                        // in the list give repeated rows.
                        if (bikeModelBean.getCode().equals(record.get("code"))) {
                            BleSearchBean bleSearchBean = new BleSearchBean(bikeModelBean.getModelName(), result.getMac(), bikeModelBean.getCode(), record.get("type"));
                            get().bikeModelBeanSuccess(bleSearchBean);
                        }
                    }
                }
            }
        });
    }

    // Scans the record from the end for a 0x55-framed block and checks its CRC8
    private Map<String, String> checkNewRecord(byte[] scanRecord) {
        Map<String, String> record = null;
        if (scanRecord == null) {
            return null;
        }
        // j counts up from the end of the record, so start runs from the last index downward. Only
        // indices above 4 are examined, which leaves room for the bytes read before the marker.
        for (int j = 0; j < scanRecord.length; j++) {
            int start = scanRecord.length - j - 1;
            if (start > 4 && start < scanRecord.length &&
                    scanRecord[start] == 85) {
                // The byte before the marker is read as a signed length. For example, with the
                // marker at 20 and a length of 5, the code starts at 15, index 13 must hold
                // another 85, and the CRC byte is at 18.
                int length = scanRecord[start - 1];
                if (length < 10) {
                    int startCode = start - length;
                    if (length > 0 && startCode >= 2 && startCode < (scanRecord.length - 1) &&
                            scanRecord[startCode - 2] == 85) {
                        int crc8 = scanRecord[start - 2];
                        byte[] crcData = subByte(scanRecord, startCode - 1, length - 1);
                        // The CRC covers length-1 bytes starting one before the code, which in the
                        // example above are indices 14 to 17.
                        byte crc = FileUtils.calcCrc8(crcData);
                        if (crc == crc8) {
                            record = new HashMap<>();
                            // The code is built from the bytes at startCode-1 and startCode, each
                            // cast to a char, and the type is the single byte after them. In the
                            // example, these are indices 14 and 15 for the code and 16 for the
                            // type.
                            String code = "" + (char) scanRecord[startCode - 1] + (char) scanRecord[startCode];
                            record.put("code", code);
                            record.put("type", String.valueOf((char) scanRecord[startCode + 1]));
                        }
                    }
                    // The search stops at the first marker whose length byte is below 10, whether
                    // its block passes or not. A marker whose length byte is 10 or more is
                    // skipped, and the search goes on toward the start.
                    break;
                }
            }
        }
        return record;
    }

    private byte[] subByte(byte[] byteArray, int start, int length) {
        // Callers must pass a range that lies inside the array, or arraycopy throws
        // IndexOutOfBoundsException.
        byte[] byteArrayResult = new byte[length];
        System.arraycopy(byteArray, start, byteArrayResult, 0, length);
        return byteArrayResult;
    }

}
