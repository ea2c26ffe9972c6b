package com.selleno.aventon.send;

public class UpdateFountEvent {
    public UpdateFountEvent(String likeNum, String meLike) {
        this.likeNum = likeNum;
        this.meLike = meLike;
    }

    /**
     * Leaves likeNum and meLike null.
     */
    public UpdateFountEvent() {
    }

    public String likeNum;
    public String meLike;

}
