/*
 * Decodes reply frames received over BLE into public fields that other code reads after each call.
 * resolvingBleData switches on byte 1 of a frame, reads the payload from byte 3 on, and writes the
 * values into the bean passed as its second argument rather than into this one. Commands 31, 33,
 * 38 and 3C all update the same Ble31 holder, so a later frame overwrites whatever an earlier one
 * stored for a shared field. Command 61 fills Ble61, and command 05 fills Ble05. Two replies also
 * send a frame back through the BleApiClient singleton: 03 when it reports 0, and every 08.
 */
package com.selleno.aventon.ble;

import com.selleno.aventon.base.common.utils.DataUtils;
import com.selleno.aventon.base.common.utils.LogUtils;

public class BleAnalyseBean {
    /**
     * Used only as the log tag for every LogUtils.e call in the parser.
     */
    private static final String bleTag = "MainActivity_ble";
    /**
     * Unlike the other reply codes, this one starts at 0 rather than -1. Each of these int fields
     * takes a signed byte from the frame, so wire values 0x80 to 0xFF arrive as negative numbers.
     */
    public int ble_01; //心跳应答
    /**
     * Holds -1 until an 03 reply stores byte 3. Only the value 0 triggers the follow-up 06
     * command.
     */
    public int ble_03 = -1; //鉴权应答
    public int ble_07 = -1; //蓝牙授时应答
    /**
     * Empty until an 08 reply joins the byteTo16 text of payload bytes 3 and 4.
     */
    public String ble_08 = ""; //错误代码
    public int ble_23 = -1; //是否可以升级
    public int ble_25 = -1; //传送包写入结果
    public int ble_27 = -1; //数据包写入结果

    /**
     * Starts as an empty code, "V1.0.0" and version code -1, so callers see these defaults until
     * the first 05 reply arrives.
     */
    public Ble05 ble05 = new Ble05("", "V1.0.0", -1);
    /**
     * Each 05 reply overwrites all three fields. The short frame form sets instrumentListCode back
     * to an empty string.
     */
    public static class Ble05 {
        public String instrumentListCode;
        //版本
        public String versionName;
        //版本号
        public int versionCode;

        public Ble05(String instrumentListCode, String versionName, int versionCode) {
            this.instrumentListCode = instrumentListCode;
            this.versionName = versionName;
            this.versionCode = versionCode;
        }
    }

    public Ble31 ble31 = new Ble31();
    /**
     * Every field is public and mutable. Readers see a mix of values from different commands,
     * depending on which frame arrived last for each field.
     */
    public static class Ble31 {
        public long mileage; //里程
        public long allTime; //总时间
        public long calorie; //卡路里
        public int maxSpeed; //最大速度
        public int avgSpeed; //平均速度
        public int battery; //电池
        public int backLight; //背光档位
        public int powerGear; //助力档位
        public int headLamp; //大灯状态
        public int turnOffTime; //自动关机时间
        public int rateLimiting; //限速速度
        public int unit; //公制换算
        /**
         * Starts at 1 instead of 0, so before any status frame this field already holds 1, not the
         * int default.
         */
        public int lockCarStatus = 1; //锁车状态
        public int bootMode; //启动方式
        public int cruiseMode; //巡航模式

        /**
         * speed1 to speed5 are set only by command 3C, one signed byte each from payload bytes 3
         * to 7.
         */
        public int speed1;
        public int speed2;
        public int speed3;
        public int speed4;
        public int speed5;

        public String bikeId; // 车辆唯一标志
        public String batteryOrder; // 电池序列号
        public int batteryCharge;//充放电次数
        public int batteryLoss;//电池损耗率
        public int setUpVolume;//设计总容量
        public int wallyVolume;//满充总容量
        public int surplusVolume;//剩余总容量

        public Ble31() {
        }

        /**
         * Only unit 0 counts as kilometres. Any other value, including a negative one from a byte
         * above 0x7F, returns false.
         */
        public boolean isKm() {
            return unit == 0;
        }

        /**
         * Sets only rateLimiting. Every other field keeps its Java default, except lockCarStatus,
         * which keeps its initializer value of 1.
         */
        public Ble31(int rateLimiting) {
            this.rateLimiting = rateLimiting;
        }

        /**
         * Any nonzero headLamp value counts as on. That includes the two-byte values written by
         * command 33, sub-id 1.
         */
        public boolean getHeadLamp() {
            return headLamp != 0;
        }
    }

    public Ble61 ble61 = new Ble61();
    /**
     * Filled only by command 61. The last three fields are written only when the frame carries the
     * longer tail.
     */
    public static class Ble61 {
        public int realTimePower; //实时功率
        public int ratedPower; //额定功率
        public int calorie; //卡路里
        public int realTimeSpeed; //实时速度
        public long mileage; //里程
        public int workAssistRatio; //助力比
        public int torque; //力矩
        public int time; //时间
        public boolean isHaveWorkAssistRatio = false;
    }

    /**
     * Expects a frame of at least two bytes. A null or shorter array throws before the switch, and
     * each branch indexes fixed offsets without checking length. Unknown command bytes fall
     * through the switch with nothing changed, and the method returns true on every path that does
     * not throw.
     */
    public boolean resolvingBleData(byte[] bleMsg, BleAnalyseBean bleAnalyseBean) {
        LogUtils.e(bleTag, "收到的指令：" + DataUtils.bytes2HexString(bleMsg));
        // Byte 1 holds the command id. Byte 2 is compared against 0x09 in the 05 branch, and
        // payload fields start at byte 3.
        switch (bleMsg[1]) {
            case Commands.CMD_BLE_01://心跳命令应答
                bleAnalyseBean.ble_01 = bleMsg[3];
                LogUtils.e(bleTag, "心跳命令应答：" + bleAnalyseBean.ble_01);
                break;
            case Commands.CMD_BLE_03: //鉴权应答，只有应答0才有用
                // The status byte is stored before the check, so a failed reply still leaves its
                // nonzero code in ble_03 for callers.
                bleAnalyseBean.ble_03 = bleMsg[3];
                if (bleAnalyseBean.ble_03 == 0) {
                    //鉴权成功后发送 0x06 指令
                    BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_06, SendDataUtils.CMD_BLE_06()));
                }
                LogUtils.e(bleTag, "鉴权：" + bleAnalyseBean.ble_03);
                break;
            case Commands.CMD_BLE_07: //蓝牙授时应答
                bleAnalyseBean.ble_07 = bleMsg[3];
                LogUtils.e(bleTag, "蓝牙授时：" + bleAnalyseBean.ble_07);
                break;
            case Commands.CMD_BLE_08: //错误代码
                // String concatenation joins the two byteTo16 results with no separator. The reply
                // is then answered with a CMD_BLE_09 frame built from a null payload.
                bleAnalyseBean.ble_08 = DataUtils.byteTo16(bleMsg[3]) + DataUtils.byteTo16(bleMsg[4]);
                BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_09, null));
                LogUtils.e(bleTag, DataUtils.bytes2HexString(bleMsg));
                LogUtils.e(bleTag, "错误代码：" + bleAnalyseBean.ble_08);
                break;
            case Commands.CMD_BLE_05: //版本
                // A byte 2 of 0x09 marks the longer frame form. That form carries a
                // three-character code in bytes 3 to 5, the version triple in 7 to 9 and the
                // version number in 10 to 11. Any other byte 2 is read as the short form, with
                // everything shifted: the triple in 6 to 8 and the number in 9 to 10.
                if (bleMsg[2] == 0x09) {
                    // Without the String.valueOf in the middle, the first two chars would be added
                    // together as ints. Wrapping it makes the whole expression string
                    // concatenation.
                    bleAnalyseBean.ble05.instrumentListCode =
                            (char) DataUtils.byteToInt(bleMsg[3])
                                    + String.valueOf((char) DataUtils.byteToInt(bleMsg[4]))
                                    + (char) DataUtils.byteToInt(bleMsg[5]);
                    // If byteToInt returns 1, 2 and 3 for bytes 7 to 9, versionName becomes
                    // "V1.2.3".
                    bleAnalyseBean.ble05.versionName = "V" + DataUtils.byteToInt(bleMsg[7]) + "."
                            + DataUtils.byteToInt(bleMsg[8]) + "." + DataUtils.byteToInt(bleMsg[9]);
                    bleAnalyseBean.ble05.versionCode = DataUtils.toOneByte(bleMsg[10], bleMsg[11]);
                } else {
                    bleAnalyseBean.ble05.instrumentListCode = "";
                    bleAnalyseBean.ble05.versionName = "V" + DataUtils.byteToInt(bleMsg[6]) + "."
                            + DataUtils.byteToInt(bleMsg[7]) + "." + DataUtils.byteToInt(bleMsg[8]);
                    bleAnalyseBean.ble05.versionCode = DataUtils.toOneByte(bleMsg[9], bleMsg[10]);
                }
                LogUtils.e(bleTag, "询问固件版本命令应答：编码：" + bleAnalyseBean.ble05.instrumentListCode + ",固件版本 : "
                        + bleAnalyseBean.ble05.versionName + ",固件版本编号 : " + bleAnalyseBean.ble05.versionCode);
                break;
            // Only logged. No state changes for a reset reply.
            case Commands.CMD_BLE_21://复位
                LogUtils.e(bleTag, "复位命令");
                break;
            case Commands.CMD_BLE_23: //是否可以升级
                bleAnalyseBean.ble_23 = bleMsg[3];
                LogUtils.e(bleTag, "是否可以升级：" + bleAnalyseBean.ble_23);
                break;
            case Commands.CMD_BLE_25: //传送包写入结果
                bleAnalyseBean.ble_25 = bleMsg[3];
                LogUtils.e(bleTag, "传送包写入结果：" + bleAnalyseBean.ble_25);
                break;
            case Commands.CMD_BLE_27: //数据包写入完成结果
                bleAnalyseBean.ble_27 = bleMsg[3];
                LogUtils.e(bleTag, "数据包写入完成结果：" + "" + bleAnalyseBean.ble_27);
                break;
            case Commands.CMD_BLE_31: //总里程/骑行时间/卡路里/电池信息……
                LogUtils.e(bleTag, "收到的指令：" + DataUtils.bytes2HexString(bleMsg));
                // The full status frame needs at least 27 bytes. It holds three 4-byte counters at
                // offsets 3, 7 and 11, two 2-byte speeds at 15 and 17, and single-byte settings at
                // 19 to 26.
                byte[] buf = new byte[4];
                System.arraycopy(bleMsg, 3, buf, 0, 4);
                bleAnalyseBean.ble31.mileage = DataUtils.parseRidingNum(buf);
                byte[] buf1 = new byte[4];
                System.arraycopy(bleMsg, 7, buf1, 0, 4);
                bleAnalyseBean.ble31.allTime = DataUtils.parseRidingNum(buf1);
                byte[] buf2 = new byte[4];
                System.arraycopy(bleMsg, 11, buf2, 0, 4);
                bleAnalyseBean.ble31.calorie = DataUtils.parseRidingNum(buf2);
                bleAnalyseBean.ble31.maxSpeed = DataUtils.toOneByte(bleMsg[15], bleMsg[16]);
                bleAnalyseBean.ble31.avgSpeed = DataUtils.toOneByte(bleMsg[17], bleMsg[18]);
                // The single-byte fields below are copied as signed bytes. For example, a battery
                // byte of 0x64 becomes 100.
                bleAnalyseBean.ble31.battery = bleMsg[19];
                bleAnalyseBean.ble31.powerGear = bleMsg[20];
                bleAnalyseBean.ble31.headLamp = bleMsg[21];
                bleAnalyseBean.ble31.turnOffTime = bleMsg[22];
                bleAnalyseBean.ble31.rateLimiting = bleMsg[23];
                bleAnalyseBean.ble31.unit = bleMsg[24];
                bleAnalyseBean.ble31.lockCarStatus = bleMsg[25];
                bleAnalyseBean.ble31.backLight = bleMsg[26];
                LogUtils.e(bleTag, "CMD_BLE_31 总里程：" + ble31.mileage + ",总时间：" + bleAnalyseBean.ble31.allTime +
                        ",卡路里：" + bleAnalyseBean.ble31.calorie + ",平均速度：" + bleAnalyseBean.ble31.avgSpeed +
                        "，最大速度：" + bleAnalyseBean.ble31.maxSpeed +
                        "，电量百分比 : " + bleAnalyseBean.ble31.battery + ",助力档位 : " + bleAnalyseBean.ble31.powerGear
                        + ",大灯状态 : " + bleAnalyseBean.ble31.headLamp + ",自动关机时间 : " + bleAnalyseBean.ble31.turnOffTime
                        + ",限速值 : " + bleAnalyseBean.ble31.rateLimiting + ",显示单位 : " + bleAnalyseBean.ble31.unit
                        + ",锁车状态 : " + bleAnalyseBean.ble31.lockCarStatus
                        + ",背光亮度: " + bleAnalyseBean.ble31.backLight);
                break;

            //单个获取具体的信息
            case Commands.CMD_BLE_33:
                LogUtils.e(bleTag, "收到的指令：" + DataUtils.bytes2HexString(bleMsg));
                // Byte 3 selects which setting the reply reports, from 1 to 9. The value always
                // comes from bytes 4 and 5 through toOneByte. Any other selector is ignored.
                switch (bleMsg[3]) {
                    case 1:
                        bleAnalyseBean.ble31.headLamp = DataUtils.toOneByte(bleMsg[4], bleMsg[5]);
                        LogUtils.e(bleTag, "大灯状态：" + bleAnalyseBean.ble31.headLamp);
                        break;
                    case 2:
                        bleAnalyseBean.ble31.turnOffTime = DataUtils.toOneByte(bleMsg[4], bleMsg[5]);
                        LogUtils.e(bleTag, "自动关机时间：" + bleAnalyseBean.ble31.turnOffTime);
                        break;
                    case 3:
                        bleAnalyseBean.ble31.rateLimiting = DataUtils.toOneByte(bleMsg[4], bleMsg[5]);
                        LogUtils.e(bleTag, "限速值：" + bleAnalyseBean.ble31.rateLimiting);
                        break;
                    case 4:
                        bleAnalyseBean.ble31.unit = DataUtils.toOneByte(bleMsg[4], bleMsg[5]);
                        LogUtils.e(bleTag, "显示单位：" + bleAnalyseBean.ble31.unit);
                        break;
                    case 5:
                        bleAnalyseBean.ble31.powerGear = DataUtils.toOneByte(bleMsg[4], bleMsg[5]);
                        LogUtils.e(bleTag, "助力档位：" + bleAnalyseBean.ble31.powerGear);
                        break;
                    case 6:
                        bleAnalyseBean.ble31.lockCarStatus = DataUtils.toOneByte(bleMsg[4], bleMsg[5]);
                        LogUtils.e(bleTag, "锁车状态：" + bleAnalyseBean.ble31.lockCarStatus);
                        break;
                    case 7:
                        bleAnalyseBean.ble31.backLight = DataUtils.toOneByte(bleMsg[4], bleMsg[5]);
                        LogUtils.e(bleTag, "背光亮度：" + bleAnalyseBean.ble31.backLight);
                        break;
                    case 8:
                        bleAnalyseBean.ble31.bootMode = DataUtils.toOneByte(bleMsg[4], bleMsg[5]);
                        LogUtils.e(bleTag, "启动模式：" + bleAnalyseBean.ble31.bootMode);
                        break;
                    case 9:
                        bleAnalyseBean.ble31.cruiseMode = DataUtils.toOneByte(bleMsg[4], bleMsg[5]);
                        LogUtils.e(bleTag, "巡航模式：" + bleAnalyseBean.ble31.cruiseMode);
                        break;
                }
                break;
            case Commands.CMD_BLE_38:
                // Byte 3 selects one of three page layouts. Any other page value leaves the bean
                // unchanged.
                switch (bleMsg[3]) {
                    case 1:
                        //总里程/骑行时间/卡路里/电池信息……
                        byte[] buf3 = new byte[4];
                        System.arraycopy(bleMsg, 4, buf3, 0, 4);
                        bleAnalyseBean.ble31.mileage = DataUtils.parseRidingNum(buf3);
                        byte[] buf4 = new byte[4];
                        System.arraycopy(bleMsg, 8, buf4, 0, 4);
                        bleAnalyseBean.ble31.allTime = DataUtils.parseRidingNum(buf4);
                        byte[] buf5 = new byte[4];
                        System.arraycopy(bleMsg, 12, buf5, 0, 4);
                        bleAnalyseBean.ble31.calorie = DataUtils.parseRidingNum(buf5);
                        bleAnalyseBean.ble31.maxSpeed = DataUtils.toOneByte(bleMsg[16], bleMsg[17]);
                        bleAnalyseBean.ble31.avgSpeed = DataUtils.toOneByte(bleMsg[18], bleMsg[19]);
                        bleAnalyseBean.ble31.battery = bleMsg[20];
                        bleAnalyseBean.ble31.powerGear = bleMsg[21];
                        bleAnalyseBean.ble31.headLamp = bleMsg[22];
                        bleAnalyseBean.ble31.unit = bleMsg[23];
                        bleAnalyseBean.ble31.lockCarStatus = bleMsg[24];
                        LogUtils.e(bleTag, "总里程：" + ble31.mileage + ",总时间：" + bleAnalyseBean.ble31.allTime +
                                ",卡路里：" + bleAnalyseBean.ble31.calorie +
                                "，最大速度：" + bleAnalyseBean.ble31.maxSpeed +
                                "，电量百分比 : " + bleAnalyseBean.ble31.battery + ",助力档位 : " + bleAnalyseBean.ble31.powerGear
                                + ",大灯状态 : " + bleAnalyseBean.ble31.headLamp + ",显示单位 : " + bleAnalyseBean.ble31.unit
                                + ",锁车状态 : " + bleAnalyseBean.ble31.lockCarStatus);
                        break;
                    case 2:

                        // Page 2 carries five single-byte settings at bytes 4 to 8. These include
                        // bootMode and cruiseMode, which command 31 does not carry.
                        bleAnalyseBean.ble31.backLight = bleMsg[4];
                        bleAnalyseBean.ble31.turnOffTime = bleMsg[5];
                        bleAnalyseBean.ble31.rateLimiting = bleMsg[6];
                        bleAnalyseBean.ble31.bootMode = bleMsg[7];
                        bleAnalyseBean.ble31.cruiseMode = bleMsg[8];
                        LogUtils.e(bleTag, "自动关机时间 : " + bleAnalyseBean.ble31.turnOffTime + ",限速值 : " + bleAnalyseBean.ble31.rateLimiting
                                + ",背光亮度: " + bleAnalyseBean.ble31.backLight +
                                ",启动方式 : " + bleAnalyseBean.ble31.bootMode +
                                ",巡航模式 : " + bleAnalyseBean.ble31.cruiseMode);
                        break;
                    case 3:
                        // Page 3 needs a frame of at least 45 bytes. The serial number is rendered
                        // as a hex string of the 32 bytes starting at offset 7, and five two-byte
                        // counters are read from bytes 35 to 44.
                        byte[] batteryOrder = new byte[32];
                        System.arraycopy(bleMsg, 7, batteryOrder, 0, 32);
                        bleAnalyseBean.ble31.batteryOrder = DataUtils.bytes2HexString(batteryOrder);
                        bleAnalyseBean.ble31.batteryCharge = DataUtils.toOneByte(bleMsg[35], bleMsg[36]);
                        bleAnalyseBean.ble31.batteryLoss = DataUtils.toOneByte(bleMsg[37], bleMsg[38]);
                        bleAnalyseBean.ble31.setUpVolume = DataUtils.toOneByte(bleMsg[39], bleMsg[40]);
                        bleAnalyseBean.ble31.wallyVolume = DataUtils.toOneByte(bleMsg[41], bleMsg[42]);
                        bleAnalyseBean.ble31.surplusVolume = DataUtils.toOneByte(bleMsg[43], bleMsg[44]);
                        LogUtils.e(bleTag,
                                ",电池序列号 : " + bleAnalyseBean.ble31.batteryOrder +
                                        ",充放电次数 : " + bleAnalyseBean.ble31.batteryCharge +
                                        ",电池损耗率 : " + bleAnalyseBean.ble31.batteryLoss +
                                        ",设计容量 : " + bleAnalyseBean.ble31.setUpVolume
                                        + ",满充容量 : " + bleAnalyseBean.ble31.wallyVolume
                                        + ",剩余容量 : " + bleAnalyseBean.ble31.surplusVolume
                        );
                        break;
                }
                break;
            case Commands.CMD_BLE_3C: //各档位速度
                // Each gear speed is one signed byte, taken in order from payload bytes 3 to 7. A
                // byte such as 0x19 gives 25.
                bleAnalyseBean.ble31.speed1 = bleMsg[3];
                bleAnalyseBean.ble31.speed2 = bleMsg[4];
                bleAnalyseBean.ble31.speed3 = bleMsg[5];
                bleAnalyseBean.ble31.speed4 = bleMsg[6];
                bleAnalyseBean.ble31.speed5 = bleMsg[7];
                break;
            case Commands.CMD_BLE_61: //实时功率/额定功率/卡路里/实时速度/里程/骑行时间
                // The fixed part of the frame needs at least 14 bytes. Power and rated power are
                // two-byte values at 3 and 8… at 3 and 5, calorie is a single byte at 7, speed is
                // two bytes at 8, and mileage is a 4-byte counter at 10 to 13.
                bleAnalyseBean.ble61.realTimePower = DataUtils.toOneByte(bleMsg[3], bleMsg[4]);
                bleAnalyseBean.ble61.ratedPower = DataUtils.toOneByte(bleMsg[5], bleMsg[6]);
                bleAnalyseBean.ble61.calorie = bleMsg[7];
                bleAnalyseBean.ble61.realTimeSpeed = DataUtils.toOneByte(bleMsg[8], bleMsg[9]);
                byte[] buf61 = new byte[4];
                System.arraycopy(bleMsg, 10, buf61, 0, 4);
                bleAnalyseBean.ble61.mileage = DataUtils.parseRidingNum(buf61);
                // The assist ratio, torque and time tail is read only when the frame is longer
                // than 17 bytes. Nothing here sets isHaveWorkAssistRatio back to false, so after
                // one long frame, later short frames keep the flag true and leave the old tail
                // values in place.
                if (bleMsg.length > 17) {
                    bleAnalyseBean.ble61.isHaveWorkAssistRatio = true;
                    // The tail reads bytes 14 to 17, so a frame of exactly 18 bytes is the
                    // shortest that is still in range.
                    bleAnalyseBean.ble61.workAssistRatio = bleMsg[14];
                    bleAnalyseBean.ble61.torque = bleMsg[15];
                    bleAnalyseBean.ble61.time = DataUtils.toOneByte(bleMsg[16], bleMsg[17]);
                }
                LogUtils.e(bleTag, "CMD_BLE_61 实时功率：" + bleAnalyseBean.ble61.realTimePower + ", 额定功率" + bleAnalyseBean.ble61.ratedPower +
                        ",助力档位 : " + bleAnalyseBean.ble61.calorie + ",实时速度 : " + bleAnalyseBean.ble61.realTimeSpeed
                        + ",总里程 : " + bleAnalyseBean.ble61.mileage
                        + ",助力比 : " + bleAnalyseBean.ble61.workAssistRatio
                        + ",力矩 : " + bleAnalyseBean.ble61.torque
                        + ",时间 : " + bleAnalyseBean.ble61.time);
                break;
        }
        // The result carries no information about whether the frame was recognised, because every
        // path that does not throw returns true.
        return true;
    }
}
