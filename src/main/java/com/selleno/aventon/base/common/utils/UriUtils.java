/*
 * Turns a Uri into a File in one of three ways: directly from a file path, from the media store's
 * data column, or by copying the content into the app's cache directory under its display name.
 */
package com.selleno.aventon.base.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uri 转 File。
 */
public final class UriUtils {

    private UriUtils() {
    }

    /**
     * Android Q 及以上：把 Uri 的内容复制到本应用缓存目录下的同名文件；失败时为 null。
     */
    public static File uriToFile(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // A file Uri is returned directly, with no copy.
            return new File(uri.getPath());
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        // The display name is optional; a failed or empty query falls through to a generated name.
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (name != null) {
            // getName strips any directory parts, so "a/b.jpg" becomes "b.jpg" and the copy stays
            // inside the cache directory.
            name = new File(name).getName();
        }
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            // The fallback name uses the current milliseconds with a .jpg suffix, whatever the
            // content type.
            name = System.currentTimeMillis() + ".jpg";
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // An existing file with the same name is overwritten.
        File file = new File(dir, name);
        try (InputStream is = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(file)) {
            // openInputStream can return null when the provider has no data, which gives a null
            // result.
            if (is == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return file;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Android Q 以下：file Uri 取其路径，content Uri 取媒体库的 _data 列；都取不到时复制成文件。
     */
    public static File uri2File(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // The _data column is queried; a null, empty or missing value, or a query error, leads to
        // the copy path.
        try (Cursor cursor = Utils.getApp().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (!TextUtils.isEmpty(path)) {
                    return new File(path);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Falls back to copying the content into the cache.
        return uriToFile(uri, Utils.getApp());
    }
}
