/*
 * Validates email-like strings with one precompiled pattern.
 */
package com.selleno.aventon.base.common.utils;

import java.util.regex.Pattern;

/**
 * 正则校验。
 */
public final class RegexUtils {

    /**
     * Both sides are runs of word characters joined by single separators, and the domain needs at
     * least one dot.
     */
    private static final Pattern EMAIL = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");

    private RegexUtils() {
    }

    public static boolean isEmail(CharSequence input) {
        return input != null && input.length() > 0 && EMAIL.matcher(input).matches();
    }
}
