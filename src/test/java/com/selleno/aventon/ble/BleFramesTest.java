package com.selleno.aventon.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selleno.aventon.base.common.utils.DataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * What SendDataUtils builds for the bike, what BleAnalyseBean reads from its notify frames, and the
 * unit conversions the dashboard and records show them with.
 */
@RunWith(RobolectricTestRunner.class)
public class BleFramesTest {

    private static byte[] b(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    private static BleAnalyseBean read(BleAnalyseBean bean, int command, byte[] payload) {
        bean.resolvingBleData(CmdUtils.cmdSum((byte) command, payload), bean);
        return bean;
    }

    @Test
    public void commandPayloads() {
        // speed limit: index, then the value high byte first (500 = 0x01F4)
        assertArrayEquals(b(0x55, 0x32, 3, 2, 0x01, 0xF4, ~(0x55 ^ 0x32 ^ 3 ^ 2 ^ 0x01 ^ 0xF4)),
                CmdUtils.cmdSum((byte) 0x32, SendDataUtils.CMD_BLE_32(2, 500)));

        // firmware: 128-byte packets behind a 4-byte packet number, the last one shorter
        byte[] file = new byte[300];
        for (int i = 0; i < file.length; i++) {
            file[i] = (byte) i;
        }
        List<byte[]> packets = SendDataUtils.cmdFile(file);
        assertEquals(3, packets.size());
        byte[] last = packets.get(2);
        assertTrue(CmdUtils.checkData(last));
        assertEquals(Commands.CMD_BLE_24, last[1]);
        assertEquals(4 + 44, last[2]);
        assertArrayEquals(b(0, 0, 0, 2), Arrays.copyOfRange(last, 3, 7));
        assertArrayEquals(Arrays.copyOfRange(file, 256, 300), Arrays.copyOfRange(last, 7, 51));
        assertEquals(4 + 128, packets.get(1)[2] & 0xFF);
        assertEquals((byte) 128, packets.get(1)[7]);

        // clock: the zone's whole hours, a negative zone as 0xF<hours>; month counted from 1
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
            byte[] clock = SendDataUtils.CMD_BLE_06();
            assertEquals((byte) 0xF6, clock[0]);
            assertEquals(Calendar.getInstance().get(Calendar.MONTH) + 1, clock[2]);
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            assertEquals(5, SendDataUtils.CMD_BLE_06()[0]);
            TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Honolulu"));
            assertEquals((byte) 0xFA, SendDataUtils.CMD_BLE_06()[0]);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void notifyFramesFillTheDashboard() {
        BleAnalyseBean bean = new BleAnalyseBean();
        // 0x31: mileage, time, calorie (4 bytes each), max and average speed (2 each), then one
        // byte each: battery, gear, lamp, auto-off, limit, unit, lock, backlight
        read(bean, 0x31, b(0x80, 0, 0, 1, 0, 0, 0x0E, 0x10, 0, 0, 0, 250, 0x01, 0xF4, 0, 0xC8,
                87, 3, 1, 10, 32, 1, 0, 4));
        BleAnalyseBean.Ble31 s = bean.ble31;
        assertEquals(2147483649L, s.mileage);
        assertEquals(3600, s.allTime);
        assertEquals(250, s.calorie);
        assertEquals(500, s.maxSpeed);
        assertEquals(200, s.avgSpeed);
        assertEquals(87, s.battery);
        assertEquals(3, s.powerGear);
        assertTrue(s.getHeadLamp());
        assertEquals(32, s.rateLimiting);
        assertFalse("unit 1 is miles", s.isKm());
        assertEquals(0, s.lockCarStatus);
        assertEquals(4, s.backLight);

        // 0x33: one setting picked by byte 3, its value in two bytes
        read(bean, 0x33, b(3, 0, 25));
        assertEquals(25, s.rateLimiting);
        // 0x38/1 is 0x31 one byte later, 0x38/2 the settings
        read(bean, 0x38, b(1, 0, 0, 0x03, 0xE8, 0, 0, 0, 60, 0, 0, 0, 9, 0, 180, 0, 90, 55, 2, 0, 0, 1));
        assertEquals(1000, s.mileage);
        assertEquals(180, s.maxSpeed);
        assertEquals(55, s.battery);
        assertTrue(s.isKm());
        assertEquals(1, s.lockCarStatus);
        read(bean, 0x38, b(2, 5, 15, 28, 1, 0));
        assertEquals(5, s.backLight);
        assertEquals(15, s.turnOffTime);
        assertEquals(28, s.rateLimiting);

        // 0x61: live power and speed; the assist-ratio tail only in a long frame
        read(bean, 0x61, b(0x01, 0x2C, 0x01, 0xF4, 12, 0, 0xFA, 0, 0, 0x30, 0x39));
        assertEquals(300, bean.ble61.realTimePower);
        assertEquals(500, bean.ble61.ratedPower);
        assertEquals(250, bean.ble61.realTimeSpeed);
        assertEquals(12345, bean.ble61.mileage);
        assertFalse(bean.ble61.isHaveWorkAssistRatio);
        read(bean, 0x61, b(0x01, 0x2C, 0x01, 0xF4, 12, 0, 0xFA, 0, 0, 0x30, 0x39, 150, 40));
        assertFalse(bean.ble61.isHaveWorkAssistRatio);
        read(bean, 0x61, b(0x01, 0x2C, 0x01, 0xF4, 12, 0, 0xFA, 0, 0, 0x30, 0x39, 150, 40, 0x02, 0x58));
        assertTrue(bean.ble61.isHaveWorkAssistRatio);
        assertEquals(40, bean.ble61.torque);
        assertEquals(600, bean.ble61.time);

        // 0x05: with a 9-byte payload a model code comes first, else the version starts a byte earlier
        read(bean, 0x05, b('E', 'B', '1', 0, 1, 2, 3, 0x01, 0x02));
        assertEquals("EB1", bean.ble05.instrumentListCode);
        assertEquals("V1.2.3", bean.ble05.versionName);
        assertEquals(258, bean.ble05.versionCode);
        read(bean, 0x05, b(0, 0, 0, 2, 0, 5, 0, 7));
        assertEquals("", bean.ble05.instrumentListCode);
        assertEquals("V2.0.5", bean.ble05.versionName);
        assertEquals(7, bean.ble05.versionCode);
    }

    @Test
    public void kilometresAndMiles() {
        // distances come in tenths of a kilometre; miles are rounded to a tenth
        assertEquals(10.0, DataUtils.getMileage(100f, true), 1e-9);
        assertEquals(6.2, DataUtils.getMileage(100f, false), 1e-9);
        assertEquals(0.5, DataUtils.getMileage(8f, false), 1e-9);
        assertEquals(12.4, DataUtils.getMph(20f), 1e-9);
        assertEquals(0, DataUtils.getAvgSpeed(12, 0), 0);
        assertEquals("1h 2m ", DataUtils.intForTimeM(3725));
        assertEquals("0m", DataUtils.intForTimeM(59));
        assertEquals("1m ", DataUtils.intForTimeM(60));
        assertEquals("1h 0m ", DataUtils.intForTimeM(3600));
        assertEquals("1h 0m 5s", DataUtils.intForTimeS(3605));
        assertEquals("1h 0m 0s", DataUtils.intForTimeS(3600));
        assertEquals("1m 0s", DataUtils.intForTimeS(60));
    }
}
