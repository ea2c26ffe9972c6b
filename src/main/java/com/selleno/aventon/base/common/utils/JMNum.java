/*
 * Turns an image URL into its screen-sized variant by inserting the current display's pixel size
 * as a path segment just before the file name.
 */
package com.selleno.aventon.base.common.utils;

import android.text.TextUtils;
import android.util.DisplayMetrics;

/**
 * 图片地址按屏幕尺寸取图：与 StoreBean.Store.getCoverImg 相同，在文件名前插入 "宽x高/"。
 */
public final class JMNum {

    private JMNum() {
    }

    /**
     * "a/b/c.jpg" 在 1080x1920 的屏幕上得到 "a/b/1080x1920/c.jpg"；空地址得到 ""。
     */
    public static String getScreen(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }
        DisplayMetrics dm = Utils.getApp().getResources().getDisplayMetrics();
        StringBuilder builder = new StringBuilder(imageUrl);
        // With no slash, lastIndexOf gives -1, so the segment goes at position 0: "c.jpg" becomes
        // "1080x1920/c.jpg".
        builder.insert(builder.lastIndexOf("/") + 1, dm.widthPixels + "x" + dm.heightPixels + "/");
        return builder.toString();
    }
}
