/*
 * Holds process-wide SDK settings. init stores the config and app key and records the first init
 * time in the "sp_name_sdk" preferences, so the time survives restarts. wxAppId and wxAppKey are
 * public fields that AdInitializer fills and ConfigChecker reads. checkPermissions requests any
 * missing runtime permissions.
 */
package com.to.base.runtime;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.to.common.utils.SpUtils2;
import com.to.tosdk.ToSdkConfig;

import java.util.ArrayList;
import java.util.List;

public class SdkManager {

    private static ToSdkConfig config;
    private static String appKey;
    public static String wxAppId;
    public static String wxAppKey;
    private static long firstInitTime;

    public static void init(ToSdkConfig config) {
        SdkManager.config = config;
        appKey = config.appKey;

        // A stored value of zero or less counts as absent, so the first run writes the current
        // time.
        firstInitTime = SpUtils2.getSp("sp_name_sdk").getLong("sp_key_first_init_time");
        if (firstInitTime <= 0) {
            firstInitTime = System.currentTimeMillis();
            SpUtils2.getSp("sp_name_sdk").putLong("sp_key_first_init_time", firstInitTime);
        }

    }

    /**
     * 24*60*60*1000 = 86,400,000 ms, which fits in an int. If init has not run, firstInitTime is 0
     * and this returns false.
     */
    public static boolean isWithinFirstDay() {
        return System.currentTimeMillis() - firstInitTime < 24 * 60 * 60 * 1000;
    }

    public static String getAppKey() {
        return appKey;
    }


    /**
     * Below API 23, permissions are granted at install, so this returns true at once. From API 23
     * it collects whichever of the four permissions are not granted and requests them together
     * under requestCode, then returns false. The answer arrives through the activity's
     * onRequestPermissionsResult. It returns true only when all four are already granted.
     */
    public static boolean checkPermissions(Activity context, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> needPermissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (needPermissions.size() != 0) {
                String[] mPermissionList = new String[needPermissions.size()];
                needPermissions.toArray(mPermissionList);
                ActivityCompat.requestPermissions(context, mPermissionList, requestCode);
                return false;
            }
        }
        return true;
    }
}
