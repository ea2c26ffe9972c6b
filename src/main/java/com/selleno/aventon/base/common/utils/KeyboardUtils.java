/*
 * Shows and hides the soft keyboard through the InputMethodManager, and tracks its height by
 * watching global layout passes on a window's content view. Registering stores the layout listener
 * as a tag on the content view, so the matching unregister call can find and remove it; one such
 * listener is kept per window. The keyboard height is estimated from how much of the decor view
 * lies below the visible display frame. Heights up to the combined system bars count as closed.
 */
package com.selleno.aventon.base.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示、隐藏与高度变化监听。
 */
public final class KeyboardUtils {

    /**
     * Key under which the layout listener is stored on the content view.
     */
    private static final int TAG_ON_GLOBAL_LAYOUT_LISTENER = -8;

    private KeyboardUtils() {
    }

    public interface OnSoftInputChangedListener {
        /**
         * @param height 软键盘高度（px），0 表示已收起
         */
        void onSoftInputChanged(int height);
    }

    public static void showSoftInput(View view) {
        // The view must be focusable and focused, otherwise the input method has no target to show
        // for.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = getImm();
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view supplies the window token for the hide request.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = getImm();
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        registerSoftInputChangedListener(activity.getWindow(), listener);
    }

    /**
     * 窗口可见区域变化时，若键盘高度有变，回调新高度。
     */
    public static void registerSoftInputChangedListener(Window window, OnSoftInputChangedListener listener) {
        View contentView = window.findViewById(android.R.id.content);
        // Removing any earlier listener first keeps a single listener per window.
        unregisterSoftInputChangedListener(window);
        // Starting from the current height means the callback fires only on a later change, not on
        // registration; the one-element array lets the lambda update the value.
        final int[] last = {getSoftInputHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            int height = getSoftInputHeight(window);
            // Global layout fires on every layout pass, so unchanged heights are filtered out
            // here.
            if (last[0] != height) {
                last[0] = height;
                listener.onSoftInputChanged(height);
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        contentView.setTag(TAG_ON_GLOBAL_LAYOUT_LISTENER, layoutListener);
    }

    public static void unregisterSoftInputChangedListener(Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        Object tag = contentView.getTag(TAG_ON_GLOBAL_LAYOUT_LISTENER);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
            contentView.setTag(TAG_ON_GLOBAL_LAYOUT_LISTENER, null);
        }
    }

    /**
     * 窗口底部被遮住的高度；不超过导航栏加状态栏高度时视为键盘收起，返回 0。
     */
    private static int getSoftInputHeight(Window window) {
        View decorView = window.getDecorView();
        Rect outRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(outRect);
        // Example: a decor bottom of 2340 px and a visible bottom of 1500 px give 840 px. With a
        // 126 px navigation bar and a 63 px status bar the threshold is 189, so 840 is returned,
        // while a delta of 126 returns 0.
        int delta = Math.abs(decorView.getBottom() - outRect.bottom);
        if (delta <= getSystemBarHeight("navigation_bar_height") + getSystemBarHeight("status_bar_height")) {
            return 0;
        }
        return delta;
    }

    private static int getSystemBarHeight(String name) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        // An unknown dimen name yields id 0 and counts as height 0.
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }

    private static InputMethodManager getImm() {
        return (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
