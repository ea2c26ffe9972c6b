/*
 * Receives BleApiClient's write results and each validated notification frame.
 */
package com.selleno.aventon.ble;

import com.clj.fastble.exception.BleException;

public interface BleWriteNotifyListener {

    void onWriteSuccess(int current, int total, byte[] justWrite);

    /**
     * cmd is the written frame's second byte, or -1 when there is none.
     */
    void onWriteFailure(BleException exception, int cmd);

    void onCharacteristicChanged(byte[] data);
}
