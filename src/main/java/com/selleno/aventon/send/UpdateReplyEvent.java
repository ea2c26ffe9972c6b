/*
 * Event payload with a like count and a like flag. Neither constructor sets type, so it stays 0
 * unless assigned.
 */
package com.selleno.aventon.send;

public class UpdateReplyEvent {
    public UpdateReplyEvent(String likeNum, String meLike) {
        this.likeNum = likeNum;
        this.meLike = meLike;
    }

    public UpdateReplyEvent() {
    }

    public String likeNum;
    public String meLike;
    public int type;
}
