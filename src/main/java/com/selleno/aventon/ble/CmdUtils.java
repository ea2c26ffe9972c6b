/*
 * Builds and checks device frames made of head byte 0x55, command byte, payload length byte,
 * payload, and a check byte equal to the bitwise NOT of the XOR of all earlier bytes.
 */
package com.selleno.aventon.ble;

public class CmdUtils {

    public static byte CMD_HEAD = (byte) 0x55;

    public static byte[] cmdSum(byte command, byte[] msg) {
        int lengthBase = 3;
        int length = 1;
        if (msg != null) {
            length = msg.length + 1;
        }
        // A null or empty msg gives a 4-byte frame; for command 0x01 that is 55 01 00 AB, since
        // 0x55^0x01^0x00 is 0x54 and ~0x54 ends in 0xAB.
        byte[] cmd = new byte[lengthBase + length];
        cmd[0] = CMD_HEAD;//帧头
        cmd[1] = command;//地址
        byte lengthByte = 0;
        if (msg != null) {
            lengthByte = (byte) msg.length;
        }
        cmd[2] = lengthByte;//长度
        if (msg != null) {
            if (msg.length > 0) {
                System.arraycopy(msg, 0, cmd, 3, msg.length);
            }
        }
        int crc = 0;
        // Sign extension of negative bytes only changes the upper bits, which the byte cast drops.
        for (int i = 0; i < cmd.length - 1; i++) {
            crc ^= cmd[i];
        }
        cmd[cmd.length - 1] = (byte) (~crc);
        return cmd;
    }

    public static boolean checkData(byte[] cmd) {
        if (cmd.length < 4) {
            return false;
        } else {
            if (cmd[0] != CMD_HEAD) {
                return false;
            } else if ((cmd[2] & 0xFF) != cmd.length - 4) {
                return false;
            } else {
                int crc = 0;
                for (int i = 0; i < cmd.length - 1; i++) {
                    crc ^= cmd[i];
                }
                return cmd[cmd.length - 1] == (byte) (~crc);
            }
        }
    }

    //效验位crc的自定义方法
    public static Byte[] crcChk(Byte[] cmd) {
        int crc = 0;
        for (int i = 0; i < cmd.length - 1; i++) {
            crc ^= (int) cmd[i];
        }
        cmd[cmd.length - 1] = (byte) (~crc);
        return cmd;
    }
}
