/*
 * Response carrying a list of posts. Each PostedList is Parcelable and stores every value as a
 * string. Getters parse counts and flags on demand, with defaults for empty input, and format
 * createTime through CalendarUtil.
 */
package com.selleno.aventon.network.parameter.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selleno.aventon.base.common.utils.CalendarUtil;

import java.util.List;

/**
 * 发现列表bean
 */
public class PostedListBean extends AllResBean {

    public List<PostedList> list;

    public static class PostedList implements Parcelable {
        public String nickName;
        public String latitude;
        public String meLike;
        public String commentNum;
        public String headName;
        public String id;
        public String createTime;
        public String content;
        public String userId;
        public String imgs;
        public String locationAddress;
        public String longitude;
        public String userType;
        public String likeNum;
        public String backImg;
        public String readNum;

        /**
         * Counts default to 0 when null or empty. Non-numeric text throws NumberFormatException.
         */
        public int getReadNum(){
            return TextUtils.isEmpty(readNum) ? 0 : Integer.parseInt(readNum);
        }
        public String getImgs(){
            // Returns imgs whole, unlike MessageBean.Message.getImgs, which keeps only the first
            // comma-separated entry.
            return TextUtils.isEmpty(imgs)?  "" : imgs;
        }

        public int getUserType(){
            // Defaults to 1, not 0, when userType is null or empty.
            return TextUtils.isEmpty(userType) ? 1 : Integer.parseInt(userType);
        }

        public int getLikeNum(){
            return TextUtils.isEmpty(likeNum) ? 0 : Integer.parseInt(likeNum);
        }

        public boolean getMeLike(){
            // True only when meLike parses to 1; an empty value gives false.
            return !TextUtils.isEmpty(meLike) && Integer.parseInt(meLike) == 1;
        }

        public int getCommentNum(){
            return TextUtils.isEmpty(commentNum) ? 0 : Integer.parseInt(commentNum);
        }

        public String getCreateTime(){
            // There is no empty check here, so a null or empty createTime makes Long.parseLong
            // throw.
            return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }
        /**
         * The read order differs from the field declaration order but must match writeToParcel
         * exactly, starting with commentNum and ending with backImg and then readNum. A new field
         * must be added at the same position on both sides.
         */
        protected PostedList(Parcel in) {
            commentNum = in.readString();
            content = in.readString();
            createTime = in.readString();
            headName = in.readString();
            id = in.readString();
            imgs = in.readString();
            latitude = in.readString();
            likeNum = in.readString();
            locationAddress = in.readString();
            longitude = in.readString();
            meLike = in.readString();
            nickName = in.readString();
            userId = in.readString();
            userType = in.readString();
            backImg = in.readString();
            readNum = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(commentNum);
            dest.writeString(content);
            dest.writeString(createTime);
            dest.writeString(headName);
            dest.writeString(id);
            dest.writeString(imgs);
            dest.writeString(latitude);
            dest.writeString(likeNum);
            dest.writeString(locationAddress);
            dest.writeString(longitude);
            dest.writeString(meLike);
            dest.writeString(nickName);
            dest.writeString(userId);
            dest.writeString(userType);
            dest.writeString(backImg);
            dest.writeString(readNum);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Static CREATOR that the Parcelable mechanism uses to rebuild posts from a Parcel.
         */
        public static final Creator<PostedList> CREATOR = new Creator<PostedList>() {
            @Override
            public PostedList createFromParcel(Parcel in) {
                return new PostedList(in);
            }

            @Override
            public PostedList[] newArray(int size) {
                return new PostedList[size];
            }
        };
    }
}
