/*
 * Plain holder for a message's title, desc and msg text, with no logic.
 */
package com.selleno.aventon.network.parameter.bean;

public class MessageDetailsBean {

    public String desc;
    public String title;
    public String msg;
}
