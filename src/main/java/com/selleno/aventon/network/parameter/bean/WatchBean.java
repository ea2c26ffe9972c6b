package com.selleno.aventon.network.parameter.bean;

/**
 * One bike-computer model of /computer/bind/list. bindType 1 binds by QR code, any other value by
 * Bluetooth search.
 */
public class WatchBean {
    public String name;
    public String img;
    public int bindType;

    public String getImg() {
        return img;
    }

    public int getBindType() {
        return bindType;
    }
}
