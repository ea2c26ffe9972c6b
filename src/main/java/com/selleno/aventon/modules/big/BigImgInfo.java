package com.selleno.aventon.modules.big;

import android.graphics.Rect;

/**
 * One image of a preview list: its url or file path, and the bounds of its thumbnail on screen.
 */
public class BigImgInfo {
    public String url;
    public Rect mBounds;

    public BigImgInfo(String url) {
        this.url = url;
    }
}
