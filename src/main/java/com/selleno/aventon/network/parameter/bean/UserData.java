/*
 * Holds a user's profile as plain public fields, with one accessor that turns the string-typed
 * search flag into an int.
 */
package com.selleno.aventon.network.parameter.bean;

import android.text.TextUtils;

public class UserData {
    public String id;
    public String nickName;
    public String email;
    public String birthday;
    public String phone;
    public String country;
    public String city;
    public int gender;
    public String headImg;
    public String backImg;   //                              背景图
    public String status;    // 在线状态 1:在线  2:下线
    public String lastActiveTime;   // 最后一次心跳上报时间
    public String registerTime;  //注册时间

    public String openSearchBind;   //正在找我 1 关闭    2 开启

    /**
     * Null or empty gives 0, which differs from both listed codes. Otherwise parseInt runs, so "2"
     * yields 2, and non-numeric text throws NumberFormatException.
     */
    public int getOpenSearchBind() {
        return TextUtils.isEmpty(openSearchBind) ? 0 : Integer.parseInt(openSearchBind);
    }
}
