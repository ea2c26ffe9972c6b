/*
 * Formats and parses times in the device's default time zone, mixing java.util date formatting
 * with Joda-Time LocalDate conversions; several methods work in seconds rather than milliseconds.
 */
package com.selleno.aventon.base.common.utils;

import org.joda.time.LocalDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间格式化与解析，都按本机时区。
 */
public final class TimeUtils {

    /**
     * timestampToTimes 与 StrTimeToTimestamp 共用的格式。
     */
    private static final String TIMES_PATTERN = "yyyy-MM-dd HH:mm";

    private TimeUtils() {
    }

    public static String millis2String(long millis, String pattern) {
        // A new SimpleDateFormat is built per call, since that class is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 本机时区此刻与 UTC 的差，东为正，例如 UTC+8 为 8。
     */
    public static int getTimeZoneDiffe() {
        // Unit chosen here: whole hours (daylight saving included), sent as the "difference" query value.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60 * 60 * 1000);
    }

    /**
     * 该日零点的时间戳（秒）。
     */
    public static long changZeroOfTheDay(LocalDate localDate) {
        // Start of day in the default zone, divided by 1000 to get seconds.
        return localDate.toDateTimeAtStartOfDay().getMillis() / 1000;
    }

    /**
     * 该日此刻（当前时分秒）的时间戳（秒）。
     */
    public static long localDateToTimestamp(LocalDate localDate) {
        // Keeps the current local time of day on the given date, and drops the milliseconds by
        // integer division.
        return localDate.toDateTimeAtCurrentTime().getMillis() / 1000;
    }

    /**
     * 时间戳（秒）转 "yyyy-MM-dd HH:mm"。
     */
    public static String timestampToTimes(long seconds) {
        // Seconds are multiplied by 1000 as a long, so large values do not overflow.
        return new SimpleDateFormat(TIMES_PATTERN, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /**
     * "yyyy-MM-dd HH:mm" 转 Date；格式不符时为当前时间。
     */
    public static Date StrTimeToTimestamp(String time) {
        try {
            // parse(String) reads from the start and ignores any text after a match.
            return new SimpleDateFormat(TIMES_PATTERN, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            // Falls back to the current time instead of returning null.
            return new Date();
        }
    }
}
