/*
 * Plain holder for an uploaded file's url and its suffix string.
 */
package com.selleno.aventon.network.parameter.bean;

public class UploadBean {

    public String url;
    public String suffix;
}
