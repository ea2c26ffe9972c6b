/*
 * Reads the screen width and renders an activity's decor view into a bitmap, optionally cropping
 * off the status bar.
 */
package com.selleno.aventon.base.common.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 屏幕尺寸与截屏。
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        // Pixel width from the display metrics, which follows the current orientation.
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 把 Activity 的窗口内容画成 Bitmap；hasStatusBar 为 false 时裁掉顶部状态栏。窗口尚未布局时为 null。
     */
    public static Bitmap screenShot(Activity activity, boolean hasStatusBar) {
        View decorView = activity.getWindow().getDecorView();
        int width = decorView.getWidth();
        int height = decorView.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Draws the whole decor view, status bar area included, into an ARGB_8888 bitmap of its
        // size.
        decorView.draw(new Canvas(bitmap));
        if (hasStatusBar) {
            return bitmap;
        }
        int statusBarHeight = 0;
        int id = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        if (id != 0) {
            // Capped at height - 1 so the cropped bitmap keeps at least one row.
            statusBarHeight = Math.min(Resources.getSystem().getDimensionPixelSize(id), height - 1);
        }
        // Example: a 1080x2340 window with a 66 px status bar yields a 1080x2274 bitmap starting
        // at row 66.
        Bitmap cropped = Bitmap.createBitmap(bitmap, 0, statusBarHeight, width, height - statusBarHeight);
        // With a status bar height of zero, createBitmap can return the same bitmap, which must
        // then not be recycled.
        if (cropped != bitmap) {
            bitmap.recycle();
        }
        return cropped;
    }
}
