/*
 * Guesses the device vendor by matching substrings in the lowercased manufacturer and brand names.
 */
package com.selleno.aventon.base.common.utils;

import android.os.Build;

import java.util.Locale;

/**
 * 手机品牌，按 Build.MANUFACTURER 与 Build.BRAND 判断。
 */
public final class RomUtils {

    private RomUtils() {
    }

    public static boolean isHuawei() {
        return is("huawei", "honor");
    }

    public static boolean isMeizu() {
        return is("meizu");
    }

    public static boolean isXiaomi() {
        return is("xiaomi", "redmi");
    }

    public static boolean isOppo() {
        return is("oppo", "realme", "oneplus");
    }

    private static boolean is(String... names) {
        // Locale.ROOT keeps lowercasing independent of the device locale; a Turkish locale would
        // otherwise turn 'I' into a dotless i.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        for (String name : names) {
            // Matching is by substring, so a brand "HONOR" satisfies isHuawei, and either field
            // alone is enough.
            if (manufacturer.contains(name) || brand.contains(name)) {
                return true;
            }
        }
        return false;
    }
}
