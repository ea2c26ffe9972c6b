/*
 * Carries one feedback message with its type, time and owning feedback id, all as plain strings.
 */
package com.selleno.aventon.network.parameter.bean;

public class FeedBackMsgBean {

    public String msg;
    public String createTime;
    public String msgType;
    public String feedbackId;
}
