/*
 * Holds a list of help documents, each with a title, description, cover and a creation time that
 * is formatted on request.
 */
package com.selleno.aventon.network.parameter.bean;

import android.text.TextUtils;

import com.selleno.aventon.base.common.utils.CalendarUtil;

import java.util.List;

public class DocHelpBean extends AllResBean{
    public List<DocHelp> list;

    public static class DocHelp{
        public String id;
        public String title;
        public String desc;
        public String cover;
        public String createTime;
        /**
         * Returns "" for a null or empty createTime without parsing. Otherwise it formats the
         * parsed long through CalendarUtil.
         */
        public String getCreateTime() {
            return TextUtils.isEmpty(createTime) ? "" : CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }
    }

}
