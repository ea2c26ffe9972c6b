/*
 * Stand-in for the maker's own com.aventon.utils.UnitUtils, which is not published: whole-number
 * speed conversion between km/h and mph, rounded to the nearest, with the mile factor that
 * DataUtils uses. A mph value converted to km/h and back stays the same.
 */
package com.aventon.utils;

public class UnitUtils {
    private static final double MILES_PER_KM = 0.62137119;

    public static int kph2mph(int kph) {
        return (int) Math.round(kph * MILES_PER_KM);
    }

    public static int mph2kph(int mph) {
        return (int) Math.round(mph / MILES_PER_KM);
    }
}
