/*
 * Formats variadic arguments into one logcat line at debug or error priority.
 */
package com.selleno.aventon.base.common.utils;

import android.util.Log;

/**
 * 日志。一个参数时用默认 tag；多个参数时第一个为 tag，其余拼成内容。
 */
public final class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    private static void log(int priority, Object... contents) {
        // Nothing is logged for a null or empty argument array.
        if (contents == null || contents.length == 0) {
            return;
        }
        String tag = DEFAULT_TAG;
        int start = 0;
        // Example: d("Ble", 3, "ok") logs the message "3 ok" under tag "Ble", while d("Ble") logs
        // "Ble" under the default tag.
        if (contents.length > 1) {
            tag = String.valueOf(contents[0]);
            start = 1;
        }
        StringBuilder msg = new StringBuilder();
        for (int i = start; i < contents.length; i++) {
            if (i > start) {
                msg.append(' ');
            }
            // Null arguments are appended as the text "null".
            msg.append(contents[i]);
        }
        Log.println(priority, tag, msg.toString());
    }
}
