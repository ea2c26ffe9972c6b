/*
 * Response carrying a list of messages whose fields arrive as strings. The getters turn them into
 * display values: empty text becomes an empty string and an empty type becomes -1.
 */
package com.selleno.aventon.network.parameter.bean;

import android.text.TextUtils;

import com.selleno.aventon.base.common.utils.CalendarUtil;

import java.util.List;

public class MessageBean extends AllResBean {

    public List<Message> list;

    public static class Message{
        public String content;
        public String createTime;
        public String headName;
        public String imgs;
        public String nickName;
        public String postedId;
        public String toContent;
        public String toNickName;
        public String type;

        /**
         * createTime must hold numeric epoch text. Long.parseLong throws NumberFormatException on
         * null, empty or non-numeric input, so this getter has no default value, unlike the
         * others.
         */
        public String getCreateTime(){
            return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }
        public String getToNickName(){
            return TextUtils.isEmpty(toNickName) ? "" : toNickName;
        }

        public String getContent(){
            return TextUtils.isEmpty(content) ? "" : content;
        }

        public int getType(){
            // A null or empty type maps to -1. Any other non-numeric text throws
            // NumberFormatException.
            return TextUtils.isEmpty(type) ? -1 : Integer.parseInt(type);
        }

        public String getImgs(){
            // imgs is a comma-separated list and only its first entry is returned, so
            // "a.jpg,b.jpg" yields "a.jpg".
            return TextUtils.isEmpty(imgs)?  "" : imgs.split(",")[0];
        }

        @Override
        public String toString() {
            return "Message{" +
                    "content='" + content + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", headName='" + headName + '\'' +
                    ", imgs='" + imgs + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", toContent='" + toContent + '\'' +
                    ", type='" + type + '\'' +
                    ", toNickName='" + toNickName + '\'' +
                    ", postedId='" + postedId + '\'' +
                    '}';
        }
    }
}
