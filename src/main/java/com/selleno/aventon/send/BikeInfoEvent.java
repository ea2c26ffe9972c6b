/*
 * Event payload carrying a single bike name.
 */
package com.selleno.aventon.send;

/**
 * 单车信息回传
 */
public class BikeInfoEvent {
    public String carName;
}
