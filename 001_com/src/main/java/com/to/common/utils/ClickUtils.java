/*
 * A process-wide tap debounce kept in one shared timestamp, and a check of whether the running app
 * was built debuggable.
 */
package com.to.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;

public class ClickUtils {

    private static final long MIN_CLICK_INTERVAL = 500;

    // One clock for every caller: a second tap anywhere within the interval is dropped.
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // The very first tap is never fast. A dropped tap does not move the clock, so the 500 ms
        // gap always counts from the last accepted tap: accepted at 1000, dropped at 1200,
        // accepted at 1500.
        boolean fast = lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    public static boolean isDebugEnabled(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
