/*
 * Thin static wrappers over one private preferences file named xy_report_sdk. Each call looks the
 * file up again from the given context, and the writes use apply, so they return before the value
 * reaches disk.
 */
package com.xy.reportsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The report SDK's stored values (whether this install was reported, the game user id).
 */
public class SpUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("xy_report_sdk", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }
}
