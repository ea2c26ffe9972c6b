/*
 * Checks the BLE command framing: cmdSum builds 0x55, the command, the payload length, the payload
 * and a check byte that is the inverted XOR of all earlier bytes, and checkData accepts a frame
 * only when its head, length and check byte all agree.
 */
package com.selleno.aventon.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CmdUtilsTest {

    @Test
    public void framesCarryHeadCommandLengthAndCheckByte() {
        // With a null payload the length byte is 0 and the check is ~(0x55 ^ 0x01 ^ 0x00) = ~0x54
        // = 0xAB.
        assertArrayEquals(new byte[]{0x55, 0x01, 0x00, (byte) 0xAB}, CmdUtils.cmdSum((byte) 0x01, null));
        byte[] frame = CmdUtils.cmdSum((byte) 0x32, new byte[]{1, 2});
        assertArrayEquals(new byte[]{0x55, 0x32, 0x02, 1, 2, (byte) ~(0x55 ^ 0x32 ^ 0x02 ^ 1 ^ 2)}, frame);
        assertTrue(CmdUtils.checkData(frame));
        // a length byte of 128 or more counts as unsigned
        assertTrue(CmdUtils.checkData(CmdUtils.cmdSum((byte) 0x64, new byte[130])));
    }

    @Test
    public void checkDataRefusesBrokenFrames() {
        byte[] frame = CmdUtils.cmdSum((byte) 0x30, new byte[]{9});
        // Flipping one payload bit leaves the old check byte wrong.
        frame[3] ^= 1;
        assertFalse(CmdUtils.checkData(frame));
        assertFalse(CmdUtils.checkData(new byte[]{0x54, 0x01, 0x00, (byte) 0xAB}));
        // The length says one payload byte, but there is none.
        assertFalse(CmdUtils.checkData(new byte[]{0x55, 0x01, 0x01, (byte) 0xAB}));
        assertFalse(CmdUtils.checkData(new byte[]{0x55, 0x01}));
    }
}
