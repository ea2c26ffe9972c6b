/*
 * Builds payloads for single commands and splits firmware images into complete frames. CMD_BLE_06,
 * CMD_BLE_32, CMD_BLE_37 and CMD_BLE_3B return bare payloads with no head, length or check byte.
 * cmdFile returns full frames built by CmdUtils.cmdSum with command CMD_BLE_24.
 */
package com.selleno.aventon.ble;

import com.selleno.aventon.base.common.utils.DataUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SendDataUtils {

    //设置时区日期时间
    public static byte[] CMD_BLE_06() {
        byte[] currentTime = new byte[7];

        byte timeZone = DataUtils.getTimeZone();
        currentTime[0] = timeZone;

        Calendar calendar = Calendar.getInstance();

        // The year is sent as its offset from 2000, and Calendar.MONTH is zero-based, hence the
        // +1; every field comes from Calendar.getInstance in the default time zone.
        currentTime[1] = (byte) (calendar.get(Calendar.YEAR) % 2000);
        currentTime[2] = (byte) (calendar.get(Calendar.MONTH) + 1);
        currentTime[3] = (byte) (calendar.get(Calendar.DAY_OF_MONTH));

        currentTime[4] = (byte) (calendar.get(Calendar.HOUR_OF_DAY));
        currentTime[5] = (byte) (calendar.get(Calendar.MINUTE));
        currentTime[6] = (byte) (calendar.get(Calendar.SECOND));

        return currentTime;
    }

    //设置限速指令
    public static byte[] CMD_BLE_32(int index, int value) {
        byte[] payload = new byte[3];
        payload[0] = (byte) index;
        // The index is followed by the bytes that DataUtils.getHighByte and getLowByte give for
        // value, in that order.
        payload[1] = DataUtils.getHighByte(value);
        payload[2] = DataUtils.getLowByte(value);

        return payload;
    }

    //切割固件数据升级，每包128字节并带包序号
    public static List<byte[]> cmdFile(byte[] fileData) {
        List<byte[]> list = new ArrayList<>();

        int size = 128;
        // The chunk count rounds up: a 300-byte image gives 3 chunks of 128, 128 and 44 bytes, and
        // an empty image gives an empty list.
        int totalSize = (int) Math.ceil(fileData.length / (size * 1.0f));
        for (int i = 0; i < totalSize; i++) {
            int currentSize;
            if (i == totalSize - 1) {
                currentSize = fileData.length - i * size;
            } else {
                currentSize = size;
            }
            // Each chunk is prefixed with the bytes that DataUtils.int2Byte gives for its
            // zero-based index before framing.
            byte[] index = DataUtils.int2Byte(i);
            byte[] data = new byte[index.length + currentSize];
            System.arraycopy(index, 0, data, 0, index.length);
            System.arraycopy(fileData, i * size, data, index.length, currentSize);
            byte[] cmd = CmdUtils.cmdSum(Commands.CMD_BLE_24, data);
            list.add(cmd);
        }
        return list;
    }

    //查询蓝牙BMS指令
    public static byte[] CMD_BLE_37(int index) {
        byte[] payload = new byte[1];
        payload[0] = (byte) index;

        return payload;
    }

    //查询蓝牙BMS4~7指令
    public static byte[] CMD_BLE_3B(int speed1, int speed2, int speed3, int speed4, int speed5) {
        byte[] speed = new byte[5];
        // Each int is cast to a byte, which keeps only its low 8 bits.
        speed[0] = (byte) speed1;
        speed[1] = (byte) speed2;
        speed[2] = (byte) speed3;
        speed[3] = (byte) speed4;
        speed[4] = (byte) speed5;

        return speed;
    }
}
