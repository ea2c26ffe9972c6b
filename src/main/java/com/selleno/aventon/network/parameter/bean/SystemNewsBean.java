/*
 * Response carrying a list of system messages, with getters for read state and a formatted
 * creation time.
 */
package com.selleno.aventon.network.parameter.bean;

import android.text.TextUtils;

import com.selleno.aventon.base.common.utils.CalendarUtil;

import java.util.List;

public class SystemNewsBean extends AllResBean {


    public List<Message> list;

    public static class Message{

        public String createTime;
        public String desc;
        public String id;
        public String msg;
        public String readStatus;
        public String title;
        public String type;

        public boolean getReadStatus(){
            // A message counts as read only when readStatus equals 1; an empty value counts as
            // unread.
            return !TextUtils.isEmpty(readStatus) && Integer.parseInt(readStatus) == 1;
        }

        public String getCreateTime(){
            // Long.parseLong throws if createTime is null or empty; there is no default value.
            return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }
    }
}
