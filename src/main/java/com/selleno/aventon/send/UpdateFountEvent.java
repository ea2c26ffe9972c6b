/*
 * Event payload carrying an id, a like count and a like flag as strings, set together by its
 * three-argument constructor.
 */
package com.selleno.aventon.send;

public class UpdateFountEvent {
    public UpdateFountEvent(String id, String likeNum, String meLike) {
        this.id = id;
        this.likeNum = likeNum;
        this.meLike = meLike;
    }

    /**
     * Leaves id, likeNum and meLike null.
     */
    public UpdateFountEvent() {
    }

    public String id;
    public String likeNum;
    public String meLike;

}
