/*
 * Posts delayed work to the main thread and runs repeating Task objects on their own single-thread
 * schedulers. A Task keeps its executor and future so that cancel can stop both. Its run method
 * posts the outcome of each execution back to the main thread and checks the cancelled flag again
 * there.
 */
package com.selleno.aventon.base.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 主线程延时执行，以及在单个后台线程上定时执行的任务（结果回到主线程）。
 */
public final class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /**
     * 在一个新的后台线程上，立即并以后每隔 period 执行一次 task，直到 cancel。
     */
    public static <T> void executeBySingleAtFixRate(Task<T> task, long period, TimeUnit unit) {
        // Each call creates its own executor thread, which keeps running until the task is
        // cancelled.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        task.executor = executor;
        // An initial delay of 0 runs the first execution at once, then one every period.
        task.future = executor.scheduleAtFixedRate(task, 0, period, unit);
    }

    public static void cancel(Task<?> task) {
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * 后台执行 doInBackground，结果在主线程交给 onSuccess，异常交给 onFail；取消后不再回调。
     */
    public abstract static class Task<T> implements Runnable {
        private volatile boolean cancelled;
        private volatile ScheduledExecutorService executor;
        private volatile ScheduledFuture<?> future;

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onFail(Throwable t);

        @Override
        public void run() {
            // Skips executions that were already queued when cancel ran.
            if (cancelled) {
                return;
            }
            try {
                // Exceptions are caught here, so a failure does not end the fixed-rate schedule;
                // each later run tries again.
                final T result = doInBackground();
                MAIN.post(() -> {
                    // Checked again on the main thread, because cancel can happen between the post
                    // and its execution.
                    if (!cancelled) {
                        onSuccess(result);
                    }
                });
            } catch (final Throwable t) {
                MAIN.post(() -> {
                    if (!cancelled) {
                        onFail(t);
                    }
                });
            }
        }

        public void cancel() {
            cancelled = true;
            if (future != null) {
                // Interrupts a running doInBackground, and shutdownNow then stops the thread.
                future.cancel(true);
            }
            if (executor != null) {
                executor.shutdownNow();
            }
        }
    }

    public abstract static class SimpleTask<T> extends Task<T> {
        @Override
        public void onFail(Throwable t) {
            // Default failure handling only logs the error.
            Log.e("ThreadUtils", "onFail: ", t);
        }
    }
}
