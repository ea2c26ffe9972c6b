/*
 * Plain holder pairing a timeStamp string with a sign string.
 */
package com.selleno.aventon.network.parameter.bean;

public class ReqSign {

    public String timeStamp;
    public String sign;
}
