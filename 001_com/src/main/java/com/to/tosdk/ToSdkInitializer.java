package com.to.tosdk;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.to.base.common.Logger;

/**
 * TO SDK的初始化封装
 *
 */
public class ToSdkInitializer {

    public static void init(@NonNull Application application, @NonNull ToSdkConfig2 config) {
        if (application == null) {
            Logger.e("ToSdk", "ToSdkAd init failed", "application不能为空");
        } else if (config == null) {
            Logger.e("ToSdk", "ToSdkAd init failed", "config不能为空");
        } else if (TextUtils.isEmpty(config.appKey)) {
            Logger.e("ToSdk", "ToSdkAd init failed", "appKey不能为空");
        } else {
            ToSdkCore.init(application, config);
            ToSdkCore.setListener(null);
        }
    }


}
