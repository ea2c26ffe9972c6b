/*
 * Plain holder for a post's id with its read and remark counts as strings.
 */
package com.selleno.aventon.network.parameter.bean;

public class PostedReadNumBean {
    public String readNum;
    public String remarkNum;
    public String id;
}
