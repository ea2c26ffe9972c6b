/*
 * Receives broadcasts but takes no action on them: onReceive returns at once without reading the
 * context or the intent.
 */
package com.selleno.aventon.modules.record.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyTweetResultReceiver extends BroadcastReceiver {
    private static final String TAG = "MyTweetResultReceiver";

    @Override
    public void onReceive(final Context context, Intent intent) {
    }
}
