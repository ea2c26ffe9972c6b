/*
 * Holds a notice count and a head image. The count is parsed to an int and is 0 when the string is
 * null or empty.
 */
package com.selleno.aventon.network.parameter.bean;

import android.text.TextUtils;

public class PostedNoticeBean {

    public String noticeNum;
    public String headImg;

    public int getNoticeNum(){
        return TextUtils.isEmpty(noticeNum) ? 0 : Integer.parseInt(noticeNum);
    }
}
