package com.selleno.aventon.ble;

/**
 * Each value is the command byte at index 1 of a frame; the name suffix is its hex form, e.g.
 * CMD_BLE_20 is 0x20, which is 32.
 */
public class Commands {

    //各个命令的十进制表示
    public static final byte CMD_BLE_00 = 0;//读取车辆名称
    public static final byte CMD_BLE_01 = 1;//读取固件版本
    public static final byte CMD_BLE_02 = 2;//读取日期型号
    public static final byte CMD_BLE_03 = 3;//读取车辆ID
    public static final byte CMD_BLE_04 = 4;//读取总里程
    public static final byte CMD_BLE_05 = 5;//读取单次里程
    public static final byte CMD_BLE_06 = 6;//设置时区日期时间
    public static final byte CMD_BLE_07 = 7;//读取时区日期时间
    public static final byte CMD_BLE_08 = 8;//读取当前车速
    public static final byte CMD_BLE_09 = 9;//读取车辆配置
    public static final byte CMD_BLE_20 = 32;//设置车辆密码
    public static final byte CMD_BLE_21 = 33;//设置车辆名称
    public static final byte CMD_BLE_22 = 34;//设置绑定密钥
    public static final byte CMD_BLE_23 = 35;//远程启停
    public static final byte CMD_BLE_24 = 36;//升级车辆固件
    public static final byte CMD_BLE_25 = 37;//清空单次里程指令
    public static final byte CMD_BLE_26 = 38;//发送连接配置
    public static final byte CMD_BLE_27 = 39;//读取蓝牙名称
    public static final byte CMD_BLE_30 = 48;//快速充电控制
    public static final byte CMD_BLE_31 = 49;//车辆充电控制
    public static final byte CMD_BLE_32 = 50;//设置限速
    public static final byte CMD_BLE_33 = 51;//查询扭矩数据
    public static final byte CMD_BLE_34 = 52;//电机参数控制
    public static final byte CMD_BLE_35 = 53;//设置扭矩标定数值
    public static final byte CMD_BLE_37 = 55;//查询蓝牙BMS
    public static final byte CMD_BLE_38 = 56;//查询电机配置
    public static final byte CMD_BLE_3B = 59;//查询蓝牙BMS4~7
    public static final byte CMD_BLE_3C = 60;//查询车辆配置

    public static final byte CMD_BLE_60 = 96;//APP版本号
    public static final byte CMD_BLE_61 = 97;//阿里云接口版本号
    public static final byte CMD_BLE_62 = 98;//电池板编号
    public static final byte CMD_BLE_63 = 99;//电池板电池片数
    public static final byte CMD_BLE_64 = 100;//电池电量百分比
    public static final byte CMD_BLE_65 = 101;//终端唯一标识符

    /**
     * 240 and 241 do not fit a signed byte, so these hold -16 and -15; compare them as bytes, not
     * against int literals.
     */
    public static final byte CMD_BLE_F0 = (byte) 240;//查询ECU
    public static final byte CMD_BLE_F1 = (byte) 241;//升级ECU
}
