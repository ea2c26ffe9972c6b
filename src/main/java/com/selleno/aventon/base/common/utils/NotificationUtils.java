/*
 * Cancels every notification this app has posted, using the application context.
 */
package com.selleno.aventon.base.common.utils;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知栏。
 */
public final class NotificationUtils {

    private NotificationUtils() {
    }

    /**
     * 清除本应用发出的全部通知。
     */
    public static void cancelAll() {
        NotificationManagerCompat.from(Utils.getApp()).cancelAll();
    }
}
