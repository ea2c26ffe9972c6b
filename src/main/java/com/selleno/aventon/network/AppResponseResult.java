/*
 * Response envelope holding a numeric code, a message and an untyped data payload.
 */
package com.selleno.aventon.network;

public class AppResponseResult {
    public int code;
    public String msg;
    public Object data;
}
