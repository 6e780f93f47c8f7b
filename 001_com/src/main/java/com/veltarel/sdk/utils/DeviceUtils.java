package com.veltarel.sdk.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.to.base.common.DeviceUtils2;

import java.util.UUID;

/**
 * The device's identifiers as the platform's requests send them.
 */
public class DeviceUtils {

    /**
     * The IMEI when READ_PHONE_STATE is granted, else the Android id; never null.
     */
    public static String getDeviceID(Activity activity) {
        String id = DeviceUtils2.getDeviceId(activity);
        if (TextUtils.isEmpty(id)) {
            id = DeviceUtils2.getAndroidId(activity);
        }
        return id == null ? "" : id;
    }

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
