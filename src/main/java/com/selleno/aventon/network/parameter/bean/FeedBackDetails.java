/*
 * Holds one feedback thread: the original entry's fields, an image string and a list of follow-up
 * messages. Its getters interpret sender type, creation time, type label and images.
 */
package com.selleno.aventon.network.parameter.bean;

import android.content.Context;
import android.text.TextUtils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.CalendarUtil;

import java.util.List;

/**
 * @Description : 反馈详情
 */
public class FeedBackDetails {
    public String id;
    public String email;
    public String nickName;
    public String title;
    public String desc;
    public String type;
    public String msgType;
    public String imgs;

    public String senderType;
    public String createTime;

    public List<MsgList> msgList;

    public static class MsgList {
        public String msg;
        public String msgType;
        public String createTime;
        public String senderType;
    }

    /**
     * True only when senderType parses to 2; a null or empty value gives false.
     */
    public boolean getSenderType(){
        return !TextUtils.isEmpty(senderType) && Integer.parseInt(senderType) == 2;
    }

    /**
     * Parses createTime as a long before formatting, so it must be present and numeric.
     */
    public String getCreateTime() {
        return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
    }

    /**
     * Does the same 1-based lookup as in FeedBackBean, so "2" returns the array's second label.
     */
    public String getType(Context mContext) {
        String[] feekBack = mContext.getResources().getStringArray(R.array.feek_back_array);
        return !TextUtils.isEmpty(type)  ? feekBack[Integer.parseInt(type)-1] : "";
    }

    /**
     * Maps a null or empty imgs to "", so callers never receive null.
     */
    public String getImgs() {
        return TextUtils.isEmpty(imgs) ? "" : imgs;
    }
}
