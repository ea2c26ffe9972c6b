/*
 * Keeps the process-wide Application in a static field; the first init with an app also registers
 * ActivityUtils' lifecycle callbacks on it.
 */
package com.selleno.aventon.base.common.utils;

import android.app.Application;

/**
 * 全局 Application 持有者。App.onCreate 调用 init，同时注册 ActivityUtils 的 Activity 栈回调。
 */
public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        // Calling init again with the same app returns here, so the callbacks are not registered a
        // second time for it; getApp returns null until init has run with a non-null app.
        if (app == null || sApp == app) {
            return;
        }
        sApp = app;
        app.registerActivityLifecycleCallbacks(ActivityUtils.LIFECYCLE_CALLBACKS);
    }

    public static Application getApp() {
        return sApp;
    }
}
