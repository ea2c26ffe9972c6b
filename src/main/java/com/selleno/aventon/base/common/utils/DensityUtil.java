/*
 * Converts dp and sp to pixels with the context's density, rounding to the nearest pixel by adding
 * 0.5 before the int cast. For example, 10 dp at density 2.75 gives (int)(27.5 + 0.5) = 28.
 */
package com.selleno.aventon.base.common.utils;

import android.content.Context;

/**
 * 按给定 Context 的屏幕密度换算尺寸。
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }
}
