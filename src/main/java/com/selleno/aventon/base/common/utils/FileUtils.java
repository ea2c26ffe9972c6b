/*
 * Builds app file paths under the app-specific external files directory, falling back to internal
 * files when that is unavailable. Also creates the MediaStore entry used as a crop target. uri_
 * carries that entry's Uri from createImageFile to the code that reads the crop result, so each
 * crop needs a fresh createImageFile call first. The class also computes a bitwise CRC-8 over byte
 * arrays and offers a null-tolerant existence check.
 */
package com.selleno.aventon.base.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 应用的临时图片、日志文件路径，文件判断，以及 BLE 用的 CRC-8。
 */
public final class FileUtils {

    /**
     * Android R 及以上裁剪输出的 MediaStore Uri，由 createImageFile 设置，裁剪返回后由 getCropFile 读回。
     */
    public static Uri uri_;

    private FileUtils() {
    }

    /**
     * CRC-8 over the whole array: polynomial 0x07, init 0x00, no reflection, no final XOR (CRC-8/SMBUS).
     */
    public static byte calcCrc8(byte[] data) {
        // Worked example: for {0x01}, crc starts at 0x01 and shifts up to 0x80 by the seventh
        // step. The eighth step gives (0x100 ^ 0x07) & 0xFF = 0x07. An empty array returns 0.
        int crc = 0x00;
        for (byte b : data) {
            // & 0xFF stops negative bytes from sign-extending into the upper bits.
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        return (byte) crc;
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 临时图片目录（截图、拍照、裁剪），"清除缓存"会清空它。
     */
    public static String getTempPhotoParentPath() {
        return new File(getAppDir(), "photo").getAbsolutePath();
    }

    /**
     * 新的临时图片路径；目录建不起来时为 ""。
     */
    public static String getTempPhotoPath() {
        File dir = new File(getTempPhotoParentPath());
        // The directory is created on demand. The name is the current time in milliseconds, so two
        // calls in the same millisecond return the same path.
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * 离线骑行数据的文本日志，CarPresenter 追加写入。
     */
    public static String getText() {
        // Only builds the path; neither the log directory nor the file is created here.
        return new File(new File(getAppDir(), "log"), "ble_data.txt").getAbsolutePath();
    }

    /**
     * Android R 及以上的裁剪输出：在共享图片目录建一条 MediaStore 记录，Uri 存入 uri_（建不起来时为 null），
     * 返回它对应的文件。
     */
    public static File createImageFile(Context context) {
        String name = "crop_" + System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from Android Q. On earlier versions the provider picks the
        // location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        uri_ = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The returned File is built from the public Pictures directory and the same display name;
        // it is not derived from uri_.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
    }

    /**
     * 把裁剪结果（uri）复制成本应用可读的文件。
     */
    public static File getCropFile(Context context, Uri uri) {
        return UriUtils.uriToFile(uri, context);
    }

    private static File getAppDir() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and then internal
        // storage is used instead.
        return dir != null ? dir : Utils.getApp().getFilesDir();
    }
}
