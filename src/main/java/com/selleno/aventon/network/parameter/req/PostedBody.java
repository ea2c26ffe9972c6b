/*
 * Builds a post from its content and images. The three location fields start as empty strings
 * rather than null.
 */
package com.selleno.aventon.network.parameter.req;

/**
 * 发贴
 */
public class PostedBody {



    public String content;      //        内容
    public String imgs;         //        图片
    public String latitude;
    public String locationAddress;
    public String longitude;

    public PostedBody(String content,  String imgs) {
        this.content = content;
        this.imgs = imgs;
        // Location is not a constructor argument; assign these fields afterwards to attach a place
        // to the post.
        this.latitude = "";
        this.locationAddress = "";
        this.longitude = "";
    }


}
