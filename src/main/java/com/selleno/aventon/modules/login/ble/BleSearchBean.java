/*
 * One search row: the matched model name, the device MAC, the model code, and the one-character
 * type from the advertisement.
 */
package com.selleno.aventon.modules.login.ble;

public class BleSearchBean {
    public String modelName;
    public String address;
    public String code;
    public String type;

    public BleSearchBean(String modelName, String address, String code, String type) {
        this.modelName = modelName;
        this.address = address;
        this.code = code;
        this.type = type;
    }

    public BleSearchBean() {
    }
}
