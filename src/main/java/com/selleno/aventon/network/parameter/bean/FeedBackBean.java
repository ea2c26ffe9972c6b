/*
 * Holds a list of feedback entries. Each entry renders its type as a label from a string-array
 * resource and its creation time as text.
 */
package com.selleno.aventon.network.parameter.bean;

import android.content.Context;
import android.text.TextUtils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.CalendarUtil;

import java.util.List;

/**
 * @Description : 反馈列表
 */
public class FeedBackBean extends AllResBean{
    public List<FeedBack> list ;

    public static class FeedBack {
        public String id;
        public String title;
        public String desc;
        public String type;
        public String msgType;

        public String createTime;

        /**
         * type is a 1-based index into feek_back_array, so "1" gives element 0. A null or empty
         * type gives "", and a value outside 1 to the array length throws.
         */
        public String getType(Context mContext) {
            String[] feekBack = mContext.getResources().getStringArray(R.array.feek_back_array);
            return !TextUtils.isEmpty(type) ? feekBack[Integer.parseInt(type)-1] : "";
        }

        /**
         * createTime must parse as a long, or Long.parseLong throws.
         */
        public String getCreateTime() {
            return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }
    }
}
