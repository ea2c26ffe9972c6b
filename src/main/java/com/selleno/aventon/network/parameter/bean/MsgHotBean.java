/*
 * Holds several counts as strings and parses each one to an int on demand. A null or empty value
 * counts as 0, and non-numeric text throws NumberFormatException.
 */
package com.selleno.aventon.network.parameter.bean;

import android.text.TextUtils;

public class MsgHotBean {

    public String bikeErrNum;
    public String userMsgNum;
    public String discoverNum;
    public String notTrackDone;

    public int getBikeNum(){
        return TextUtils.isEmpty(bikeErrNum) ? 0 : Integer.parseInt(bikeErrNum);
    }

    public int getUserNum(){
        return TextUtils.isEmpty(userMsgNum) ? 0 : Integer.parseInt(userMsgNum);
    }

    public int getFoundNum(){
        return TextUtils.isEmpty(discoverNum) ? 0 : Integer.parseInt(discoverNum);
    }

    /** 是否有未结束的在行轨迹 */
    public int getNotTrackDone(){
        // Returns the parsed number as it is; the value is not clamped to 0 or 1.
        return TextUtils.isEmpty(notTrackDone) ? 0 : Integer.parseInt(notTrackDone);
    }
}
