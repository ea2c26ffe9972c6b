/*
 * Builds a feedback request from its text, image string and type code.
 */
package com.selleno.aventon.network.parameter.req;

public class FeedBackBody {

    public String desc;     //        反馈内容
    public String imgs;     //        图片地址    不传""
    public String title;    //        反馈标题
    public String type;    //          反馈类型    1、产品建议，2、Bug反馈
                                                //3、骑行数据，4、绑车问题，5、智能锁问题，6、服务待优化，7、其他

    public FeedBackBody(String desc, String imgs, String type) {
        this.desc = desc;
        this.imgs = imgs;
        // title is not a constructor argument and is always sent as an empty string.
        this.title = "";
        this.type = type;
    }
}
