/*
 * Event payload with one boolean, false until assigned.
 */
package com.selleno.aventon.send;

/**
 * 给UploadService回传一个值
 */
public class UploadBleEvent {
    public boolean isUpload;
}
