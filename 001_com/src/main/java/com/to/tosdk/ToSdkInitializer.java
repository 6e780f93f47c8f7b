/*
 * Checks the init input and logs an error without initializing when the application or config is
 * null or the appKey is empty. Otherwise it starts ToSdkCore and then passes null to
 * ToSdkCore.setListener.
 */
package com.to.tosdk;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.to.base.common.TLog;

/**
 * TO SDK的初始化封装
 *
 */
public class ToSdkInitializer {

    public static void init(@NonNull Application application, @NonNull ToSdkConfig config) {
        if (application == null) {
            TLog.e("ToSdk", "ToSdkAd init failed", "application不能为空");
        } else if (config == null) {
            TLog.e("ToSdk", "ToSdkAd init failed", "config不能为空");
        } else if (TextUtils.isEmpty(config.appKey)) {
            TLog.e("ToSdk", "ToSdkAd init failed", "appKey不能为空");
        } else {
            ToSdkCore.init(application, config);
            // Runs after init, so any listener set on ToSdkCore before this call is replaced by
            // null.
            ToSdkCore.setListener(null);
        }
    }


}
