/*
 * Event payload with one flag; isFreshen is false until set.
 */
package com.selleno.aventon.send;

/**
 * 轨迹点上传后，刷新列表
 */
public class BikeTrackEvent {

    public boolean isFreshen;
}
