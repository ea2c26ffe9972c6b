/*
 * Plain holder for one post with every field kept as a string, including coordinates and counts.
 * Unlike PostedListBean.PostedList, it has no parsing getters and is not Parcelable.
 */
package com.selleno.aventon.network.parameter.bean;

public class PostedBean {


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
}
