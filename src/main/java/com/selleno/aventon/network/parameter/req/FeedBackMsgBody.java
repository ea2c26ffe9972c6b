/*
 * Builds one message on a feedback thread. The constructor fixes msgType to "1", so any other type
 * must be set on the field afterwards.
 */
package com.selleno.aventon.network.parameter.req;

public class FeedBackMsgBody {
    public String feedbackId;   //反馈表的ID
    public String msg;
    public String msgType;       //消息类型   1、文本   2、图片

    public FeedBackMsgBody(String feedbackId, String msg) {
        this.feedbackId = feedbackId;
        this.msg = msg;
        this.msgType = "1";
    }
}
