/*
 * Holds a QR code set by the constructor. carName stays null until assigned directly.
 */
package com.selleno.aventon.network.parameter.req;

public class BikeQrCodeBody {
    public String qrcode;
    public String carName;

    public BikeQrCodeBody(String qrcode) {
        this.qrcode = qrcode;
    }
}
