/*
 * Builds a dial-screen Intent that can be started from a non-Activity context.
 */
package com.selleno.aventon.base.common.utils;

import android.content.Intent;
import android.net.Uri;

/**
 * 常用的系统 Intent。
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * 打开拨号界面并填好号码（不直接拨出）。
     */
    public static Intent getDialIntent(String phoneNumber) {
        // Uri.encode escapes characters such as '+', spaces and '#' so they stay part of the
        // number.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneNumber)));
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
