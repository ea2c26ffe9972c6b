/*
 * Empties app directories for a clear-cache action while keeping the directories themselves. Each
 * clean method resolves a directory and calls deleteFilesInDir, which removes contents recursively
 * and returns whether every top-level entry was deleted. A null or missing directory counts as
 * success, and a path that is a regular file counts as failure. Glide's caches are cleared
 * separately, with no result returned.
 */
package com.selleno.aventon.base.common.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.selleno.aventon.base.common.greendao.DaoManager;

import java.io.File;

/**
 * "清除缓存"：删除各目录下的内容（目录本身保留）。
 */
public final class CleanUtils {

    private CleanUtils() {
    }

    /** /data/data/包名/cache */
    public static boolean cleanInternalCache() {
        return deleteFilesInDir(Utils.getApp().getCacheDir());
    }

    /** /data/data/包名/databases; the open database is closed first, and opened anew on its next use */
    public static boolean cleanInternalDbs() {
        DaoManager.getInstance().closeConnection();
        return deleteFilesInDir(new File(Utils.getApp().getApplicationInfo().dataDir, "databases"));
    }

    /** /storage/emulated/0/Android/data/包名/cache */
    public static boolean cleanExternalCache() {
        // When external storage is not mounted this returns false and nothing is deleted.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && deleteFilesInDir(Utils.getApp().getExternalCacheDir());
    }

    public static boolean cleanCustomDir(String dirPath) {
        // A null or empty path returns false without touching the disk.
        return !TextUtils.isEmpty(dirPath) && deleteFilesInDir(new File(dirPath));
    }

    /**
     * Glide 的内存缓存（主线程）与磁盘缓存（子线程）。
     */
    public static void clearImageAllCache() {
        Runnable clearMemory = () -> Glide.get(Utils.getApp()).clearMemory();
        // Glide requires clearMemory on the main thread and clearDiskCache off it. The memory step
        // runs at once when already on the main thread, otherwise it is posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            clearMemory.run();
        } else {
            new Handler(Looper.getMainLooper()).post(clearMemory);
        }
        new Thread(() -> Glide.get(Utils.getApp()).clearDiskCache()).start();
    }

    private static boolean deleteFilesInDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        // listFiles returns null on an I/O error, and that case is treated as nothing to delete.
        File[] files = dir.listFiles();
        boolean ok = true;
        if (files != null) {
            for (File file : files) {
                // &= does not short-circuit, so every entry is still attempted after a failure.
                ok &= delete(file);
            }
        }
        return ok;
    }

    private static boolean delete(File file) {
        if (file.isDirectory()) {
            // A directory must be emptied before File.delete can remove it, so its contents go
            // first.
            deleteFilesInDir(file);
        }
        return file.delete();
    }
}
