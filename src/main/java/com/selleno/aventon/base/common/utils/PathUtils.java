/*
 * Returns the app's external cache directory, or the internal one when external storage is
 * unavailable and getExternalCacheDir returns null.
 */
package com.selleno.aventon.base.common.utils;

import java.io.File;

/**
 * 下载（固件等）用的缓存目录：外部缓存目录，不可用时用内部缓存目录。
 */
public final class PathUtils {

    private PathUtils() {
    }

    public static File getCacheFile() {
        File dir = Utils.getApp().getExternalCacheDir();
        return dir != null ? dir : Utils.getApp().getCacheDir();
    }
}
