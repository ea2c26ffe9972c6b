/*
 * Answers whether the language is Chinese for two sources: the system-wide configuration and the
 * app's own resources configuration, which can differ when the app sets its own locale.
 */
package com.selleno.aventon.base.common.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * 语言判断。isZh 看系统（手机）语言，决定用高德还是 Google 地图、中文还是英文 H5；
 * isZhText 与 getCurrentLocale 看应用当前显示的语言，决定取中文还是英文文案。
 */
public final class LanguageUtils {

    private LanguageUtils() {
    }

    /**
     * 系统语言是否为中文。
     */
    public static boolean isZh() {
        return isZh(getLocale(Resources.getSystem().getConfiguration()));
    }

    /**
     * 应用当前显示的语言是否为中文。
     */
    public static boolean isZhText() {
        return isZh(getCurrentLocale());
    }

    /**
     * 应用当前使用的 Locale。
     */
    public static Locale getCurrentLocale() {
        return getLocale(Utils.getApp().getResources().getConfiguration());
    }

    private static boolean isZh(Locale locale) {
        // Only the language code is compared, so every Chinese region or script variant counts.
        return locale != null && "zh".equals(locale.getLanguage());
    }

    private static Locale getLocale(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the first entry of the locale list is used; an empty list falls back to
            // the JVM default locale.
            return configuration.getLocales().isEmpty() ? Locale.getDefault() : configuration.getLocales().get(0);
        }
        return configuration.locale;
    }
}
