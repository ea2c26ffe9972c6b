/*
 * Holds a list of comments, each keeping the raw strings it was given. Its getters parse those
 * strings on every call into a formatted time, a like count and two flags.
 */
package com.selleno.aventon.network.parameter.bean;

import android.text.TextUtils;

import com.selleno.aventon.base.common.utils.CalendarUtil;

import java.util.List;

public class CommentRefListBean extends AllResBean {
    public List<CommentRef> list;

    public static class CommentRef{
        public String content;
        public String createTime;
        public String id;
        public String headImg;
        public String nickName;
        public String toContent;
        public String toNickName;
        public String likeNum;
        public String meLike;
        public String toRemarkId;
        public String del;

        /**
         * Parses createTime with Long.parseLong and formats it through CalendarUtil. Null, empty
         * or non-numeric text throws NumberFormatException.
         */
        public String getCreateTime() {
            return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }

        /**
         * A null or empty likeNum counts as 0.
         */
        public int getLikeNum() {
            return TextUtils.isEmpty(likeNum) ? 0 : Integer.parseInt(likeNum);
        }

        /**
         * True only when meLike parses to 1; an empty value gives false, and so does "2".
         */
        public boolean getMeLike() {
            return !TextUtils.isEmpty(meLike) && Integer.parseInt(meLike) == 1;
        }

        /**
         * Applies the same rule as getMeLike to del.
         */
        public boolean getDel() {
            return !TextUtils.isEmpty(del) && Integer.parseInt(del) == 1;
        }
    }
}
