/*
 * Turns epoch milliseconds or Date values into text with SimpleDateFormat in the default locale
 * and time zone. Each call builds a fresh formatter.
 */
package com.selleno.aventon.base.common.utils;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 列表与标题里的日期格式，都按本机时区。
 */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    /**
     * 年月日时分，例如 2023-11-14 22:13。
     */
    public static String formatYearMonthDayHourDay(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * 年月日，例如 2023-11-14。
     */
    public static String formatDefaultYearMonthDay(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /**
     * 一天中的时刻，跟随系统 12/24 小时制：22:13 或 10:13 PM。
     */
    public static String formatDefaultTime1(Date date) {
        // DateFormat here is android.text.format.DateFormat, which reads the user's 12/24-hour
        // setting. hh runs from 01 to 12, and a appends the AM/PM marker of the default locale.
        String pattern = DateFormat.is24HourFormat(Utils.getApp()) ? "HH:mm" : "hh:mm a";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 无轨迹骑行详情的标题日期，例如 Nov 14, 2023。
     */
    public static String notTrackFormat(long millis) {
        return format(millis, "MMM dd, yyyy");
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
