/*
 * Holds a process-wide launch status in a singleton; because it lives only in memory, the field
 * starts at -1 again whenever the process is recreated.
 */
package com.selleno.aventon.base.common.utils;

/**
 * 应用启动状态。进程新建时为 -1（未经启动页，例如被系统回收后直接恢复某个页面），BaseActivity 见到 -1
 * 就重启到首页；启动页调用 setAppStatus 标记正常启动。
 */
public final class RestartUtils {

    private static final RestartUtils INSTANCE = new RestartUtils();

    /**
     * The field is volatile, so a value written on one thread is seen by reads on others.
     */
    private volatile int appStatus = -1;

    private RestartUtils() {
    }

    public static RestartUtils getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
