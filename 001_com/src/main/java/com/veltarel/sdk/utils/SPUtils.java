package com.veltarel.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The channel adapter's stored values (the platform's token, the role's level and name).
 */
public class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences("veltarel_sdk", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Activity activity) {
        return new SPUtils(activity);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /** The value, or "" when none was stored. */
    public String getString(String key) {
        return sp.getString(key, "");
    }
}
