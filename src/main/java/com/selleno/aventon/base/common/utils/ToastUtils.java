/*
 * Shows toasts from any thread by running the display step on the main looper, where the single
 * shared Toast field is read and written. The previous toast is cancelled before the next one is
 * created. Gravity settings are static and apply to every later toast until changed.
 */
package com.selleno.aventon.base.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toast，可在任意线程调用，总在主线程显示；新的 Toast 替换正在显示的一个。
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * -1 means no custom gravity is applied.
     */
    private static int sGravity = -1;
    private static int sXOffset = -1;
    private static int sYOffset = -1;
    private static Toast sToast;

    private ToastUtils() {
    }

    /**
     * 之后显示的 Toast 的位置；gravity 为 -1 时恢复系统默认位置。
     */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(@StringRes int resId) {
        // The string is resolved at once on the calling thread.
        show(Utils.getApp().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(@StringRes int resId) {
        show(Utils.getApp().getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        // 位置在调用时取定，调用方随后恢复默认位置也不影响这一个。
        final int gravity = sGravity;
        final int xOffset = sXOffset;
        final int yOffset = sYOffset;
        Runnable show = () -> {
            if (sToast != null) {
                // Cancelling first makes a new message replace the one on screen instead of
                // waiting behind it.
                sToast.cancel();
            }
            sToast = Toast.makeText(Utils.getApp(), text, duration);
            if (gravity != -1) {
                sToast.setGravity(gravity, xOffset, yOffset);
            }
            sToast.show();
        };
        // On the main thread the toast shows synchronously; from elsewhere it is posted and
        // appears later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }
}
