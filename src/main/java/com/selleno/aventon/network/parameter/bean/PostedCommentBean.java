/*
 * Response carrying a list of comments, each holding nested replies in remarkRefList.
 * PostedComment and RemarkRef are both Parcelable. Each writes its fields in a fixed order, and
 * its Parcel constructor reads them back in that same order, so the two sides must change
 * together. Numeric and flag fields are kept as strings and parsed by getters, which treat empty
 * or null as 0 or false.
 */
package com.selleno.aventon.network.parameter.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selleno.aventon.base.common.utils.CalendarUtil;

import java.util.List;

public class PostedCommentBean extends AllResBean {

    public List<PostedComment> list;

    public static class PostedComment implements Parcelable {
        public String content;
        public String createTime;
        public String headImg;
        public String nickName;
        public List<RemarkRef> remarkRefList;
        public String likeNum;
        public String meLike;
        public String id;
        public String remarkRefNum;
        public String del;
        public String postedId;

        public String getCreateTime(){
            // createTime must be numeric text, because Long.parseLong throws on null or empty
            // input; there is no default here.
            return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }
        /**
         * Reads fields in exactly the order writeToParcel writes them. remarkRefList is rebuilt
         * through RemarkRef.CREATOR, which pairs with writeTypedList.
         */
        protected PostedComment(Parcel in) {
            content = in.readString();
            createTime = in.readString();
            headImg = in.readString();
            nickName = in.readString();
            remarkRefList = in.createTypedArrayList(RemarkRef.CREATOR);
            likeNum = in.readString();
            meLike = in.readString();
            id = in.readString();
            remarkRefNum = in.readString();
            del = in.readString();
            postedId = in.readString();
        }

        /**
         * The no-argument constructor leaves every field null.
         */
        public PostedComment(){

        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeString(createTime);
            dest.writeString(headImg);
            dest.writeString(nickName);
            // writeTypedList pairs with createTypedArrayList in the constructor. The list's
            // position between nickName and likeNum must stay the same on both sides.
            dest.writeTypedList(remarkRefList);
            dest.writeString(likeNum);
            dest.writeString(meLike);
            dest.writeString(id);
            dest.writeString(remarkRefNum);
            dest.writeString(del);
            dest.writeString(postedId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * CREATOR is the static field the Parcelable mechanism looks up to rebuild instances.
         * newArray only allocates an empty array of the given size.
         */
        public static final Creator<PostedComment> CREATOR = new Creator<PostedComment>() {
            @Override
            public PostedComment createFromParcel(Parcel in) {
                return new PostedComment(in);
            }

            @Override
            public PostedComment[] newArray(int size) {
                return new PostedComment[size];
            }
        };

        public int getLikeNum(){
            return TextUtils.isEmpty(likeNum) ? 0 : Integer.parseInt(likeNum);
        }

        public boolean getMeLike(){
            // True only when meLike parses to exactly 1. An empty value gives false, and
            // non-numeric text throws NumberFormatException.
            return !TextUtils.isEmpty(meLike) && Integer.parseInt(meLike) == 1;
        }

        public int getRemarkRefNum(){
            return TextUtils.isEmpty(remarkRefNum) ? 0 : Integer.parseInt(remarkRefNum);
        }

        public boolean getDel(){
            // Follows the same rule as getMeLike: del counts as set only when it equals 1.
            return !TextUtils.isEmpty(del) && Integer.parseInt(del) == 1;
        }

    }

    /**
     * A single reply within a comment. It is parcelled on its own, so PostedComment can embed a
     * typed list of it.
     */
    public static class RemarkRef implements Parcelable {
        public String content;
        public String createTime;
        public String headImg;
        public String id;
        public String nickName;
        public String toContent;
        public String toNickName;
        public String toRemarkId;

        public String getCreateTime(){
            return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }
        /**
         * Reads the eight strings back in the order writeToParcel writes them. A mismatch would
         * shift values into the wrong fields.
         */
        protected RemarkRef(Parcel in) {
            content = in.readString();
            createTime = in.readString();
            headImg = in.readString();
            id = in.readString();
            nickName = in.readString();
            toContent = in.readString();
            toNickName = in.readString();
            toRemarkId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeString(createTime);
            dest.writeString(headImg);
            dest.writeString(id);
            dest.writeString(nickName);
            dest.writeString(toContent);
            dest.writeString(toNickName);
            dest.writeString(toRemarkId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RemarkRef> CREATOR = new Creator<RemarkRef>() {
            @Override
            public RemarkRef createFromParcel(Parcel in) {
                return new RemarkRef(in);
            }

            @Override
            public RemarkRef[] newArray(int size) {
                return new RemarkRef[size];
            }
        };
    }
}
