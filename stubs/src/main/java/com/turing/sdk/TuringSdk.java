package com.turing.sdk;

import android.content.Context;

/**
 * STAND-IN for the risk-control (Turing) SDK, which can't be had here: it keeps the app key and
 * user id it was started with, as the real one would send them with its device checks.
 */
public class TuringSdk {

    public static String appKey;
    public static String userId;

    public static void init(Context context, String appKey, String userId) {
        TuringSdk.appKey = appKey;
        TuringSdk.userId = userId;
    }
}
