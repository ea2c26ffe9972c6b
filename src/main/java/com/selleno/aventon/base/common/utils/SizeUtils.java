/*
 * Converts dp to pixels with the system density and measures views that have no parent.
 */
package com.selleno.aventon.base.common.utils;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * 尺寸换算与 View 测量。
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 按 View 的 LayoutParams 测量，返回 {宽, 高}。
     */
    public static int[] measureView(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            // A view without layout params is measured as full width with wrap-content height.
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // With an unspecified parent spec, a fixed lp.width becomes an exact spec, while
        // MATCH_PARENT and WRAP_CONTENT become unbounded.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        // Only a positive fixed height is exact; a height of 0, MATCH_PARENT or WRAP_CONTENT lets
        // the view choose its height.
        int heightSpec = lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    public static int getMeasuredWidth(View view) {
        return measureView(view)[0];
    }
}
