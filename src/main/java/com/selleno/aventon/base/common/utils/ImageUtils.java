/*
 * Writes a Bitmap to a file path, creating any missing parent directories first, and reports
 * success as a boolean instead of throwing.
 */
package com.selleno.aventon.base.common.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片保存。
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * 以最高质量把 bitmap 压缩写入 filePath，父目录不存在时先创建。
     */
    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        // A recycled bitmap cannot be compressed, so it is rejected up front together with null or
        // empty paths.
        if (src == null || src.isRecycled() || filePath == null || filePath.isEmpty()) {
            return false;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        // A bare file name has no parent, so no directory is created for it.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (OutputStream os = new FileOutputStream(file)) {
            // Lossless formats such as PNG ignore the quality of 100; the result is false when
            // compression fails.
            return src.compress(format, 100, os);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
