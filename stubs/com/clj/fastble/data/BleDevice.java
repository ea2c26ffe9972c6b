// Stand-in for FastBle's BleDevice (com.clj.fastble is not served): a device seen by a scan or
// connected by MAC, with its advertising record.
package com.clj.fastble.data;

public class BleDevice {

    private final String mac;
    private final byte[] scanRecord;

    public BleDevice(String mac, byte[] scanRecord) {
        this.mac = mac;
        this.scanRecord = scanRecord;
    }

    public String getMac() {
        return mac;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
