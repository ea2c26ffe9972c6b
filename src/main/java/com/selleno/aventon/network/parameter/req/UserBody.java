/*
 * Holds profile fields for an update request. Unlike UserData, gender is a String here, and every
 * field starts null because there is no constructor.
 */
package com.selleno.aventon.network.parameter.req;

public class UserBody {

    public String nickName;
    public String email;
    public String password;

    public String birthday;
    public String phone;
    public String country;
    public String city;
    public String gender;
    public String headImg;   // head
    public String backImg;   // back



}
