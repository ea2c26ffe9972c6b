/*
 * Holds version details as strings, except the int forceUpdate, with two getters that parse
 * versionCode and type.
 */
package com.selleno.aventon.network.parameter.bean;

import android.text.TextUtils;

public class SysVersion {

    public String versionCode;
    public String versionName;
    public String desc;
    public String enDesc;
    public String downLink;
    public String type;
    public int forceUpdate;

    public String status;
    public String computerId;
    public String updateTime;
    public String updateBy;
    public String createTime;
    public String createBy;
    public String mdCode;

    public int getVersionCode(){
        // A null or empty versionCode gives -1.
        return TextUtils.isEmpty(versionCode) ? -1 : Integer.parseInt(versionCode);
    }

    public boolean getType(){
        // True only when type parses to 2. An empty value gives false, and non-numeric text
        // throws.
        return !TextUtils.isEmpty(type) && Integer.parseInt(type) == 2;
    }

}
