package com.to.tosdk.helper;

import android.app.Application;

import com.to.base.common.TLog;
import com.turing.sdk.TuringSdk;

/**
 * Starts the risk-control (Turing) SDK for the app key and the game's user id.
 */
public class TuringInitializer {

    public static void init(Application application, String appKey, String userId) {
        TuringSdk.init(application, appKey, userId);
        TLog.d("ToSdk", "Turing init", appKey, userId);
    }
}
