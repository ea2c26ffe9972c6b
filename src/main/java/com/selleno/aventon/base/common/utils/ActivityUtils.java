/*
 * Keeps a most-recent-first list of activities and builds page starts and finishes on it. Only the
 * lifecycle callbacks change the list: create and resume move an activity to the head, and destroy
 * removes it. Every read loops over a copy taken under the same lock, not over the live list. A
 * start uses the top live activity as its context, or the application with FLAG_ACTIVITY_NEW_TASK
 * when there is none.
 */
package com.selleno.aventon.base.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Activity 栈与跳转。栈由 Utils.init 注册的生命周期回调维护，栈顶（表头）是最近创建或回到前台的 Activity。
 */
public final class ActivityUtils {

    /**
     * Index 0 is the top. An activity appears at most once, because moveToTop removes it before
     * adding it back.
     */
    private static final LinkedList<Activity> ACTIVITY_LIST = new LinkedList<>();

    /**
     * Package-private so it can be registered from outside this class. Of all the lifecycle
     * events, only created, resumed and destroyed touch the list.
     */
    static final Application.ActivityLifecycleCallbacks LIFECYCLE_CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            moveToTop(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            moveToTop(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            synchronized (ACTIVITY_LIST) {
                ACTIVITY_LIST.remove(activity);
            }
        }
    };

    private ActivityUtils() {
    }

    private static void moveToTop(Activity activity) {
        synchronized (ACTIVITY_LIST) {
            // Removing first prevents duplicates. For example, the list [B, A] becomes [A, B] when
            // A resumes.
            ACTIVITY_LIST.remove(activity);
            ACTIVITY_LIST.addFirst(activity);
        }
    }

    private static List<Activity> snapshot() {
        synchronized (ACTIVITY_LIST) {
            // The copy is taken under the lock, so callers can iterate and call finish while the
            // callbacks keep changing the real list.
            return new ArrayList<>(ACTIVITY_LIST);
        }
    }

    /**
     * 栈顶的、未结束的 Activity；没有时返回 null。
     */
    public static Activity getTopActivity() {
        for (Activity activity : snapshot()) {
            // A finishing or destroyed activity can stay in the list until onActivityDestroyed
            // runs, so it is skipped. The first live one from the head is returned.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    public static void startActivity(@NonNull Class<? extends Activity> clz) {
        startActivity(null, clz);
    }

    public static void startActivity(@Nullable Bundle extras, @NonNull Class<? extends Activity> clz) {
        startActivity(extras, clz, 0, 0);
    }

    /**
     * 带进出场动画打开页面；动画只在有栈顶 Activity 时生效。
     */
    public static void startActivity(@Nullable Bundle extras, @NonNull Class<? extends Activity> clz,
                                     @AnimRes int enterAnim, @AnimRes int exitAnim) {
        // The top live activity if there is one, otherwise the application context.
        Context context = getContext();
        Intent intent = new Intent(context, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        start(context, intent);
        // overridePendingTransition must follow startActivity and works only on an activity. With
        // the application context the animation ids are dropped, and 0 for both keeps the default
        // animations.
        if ((enterAnim != 0 || exitAnim != 0) && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }

    public static void startActivity(@NonNull Intent intent) {
        start(getContext(), intent);
    }

    public static void startActivityForResult(@Nullable Bundle extras, @NonNull Activity activity,
                                              @NonNull Class<? extends Activity> clz, int requestCode) {
        Intent intent = new Intent(activity, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 结束栈中位于 clz 之上的所有 Activity，isIncludeSelf 为 true 时连 clz 一起结束。
     *
     * @return 栈中有 clz 时为 true，此时才会结束任何页面
     */
    public static boolean finishToActivity(@NonNull Class<? extends Activity> clz, boolean isIncludeSelf) {
        // Matching uses exact class equality, so subclasses of clz do not match, and the most
        // recent instance of clz wins. Example: list [C, B, A] with clz B gives index 1. C is
        // finished, B is also finished when isIncludeSelf is true, and A stays.
        List<Activity> activities = snapshot();
        int index = -1;
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).getClass().equals(clz)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return false;
        }
        for (int i = 0; i < index; i++) {
            // finish only requests the close. The activity leaves the list later, when
            // onActivityDestroyed runs.
            activities.get(i).finish();
        }
        if (isIncludeSelf) {
            activities.get(index).finish();
        }
        return true;
    }

    public static void finishActivity(@NonNull Activity activity) {
        activity.finish();
    }

    public static void finishAllActivities() {
        for (Activity activity : snapshot()) {
            activity.finish();
        }
    }

    private static Context getContext() {
        Activity top = getTopActivity();
        return top != null ? top : Utils.getApp();
    }

    private static void start(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context. The flag is added to the caller's own intent object.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
