/*
 * Logs configuration and memory callbacks. When onTrimMemory reports TRIM_MEMORY_UI_HIDDEN,
 * meaning the app's UI is no longer visible, it sets the shared flag SplashAdHelper.uiHidden.
 */
package com.to.tosdk.helper;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.to.base.common.TLog;

final class AppComponentCallbacks implements ComponentCallbacks2 {
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        TLog.i("SplashAdHelper", "onConfigurationChanged");
    }

    @Override
    public void onLowMemory() {
        TLog.i("SplashAdHelper", "onLowMemory");

    }

    @Override
    public void onTrimMemory(int level) {
        TLog.i("SplashAdHelper", "onTrimMemory", level);
        // Other trim levels, including the more severe background ones, are only logged and leave
        // the flag unchanged.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            TLog.i("SplashAdHelper", "TRIM_MEMORY_UI_HIDDEN");
            SplashAdHelper.uiHidden = true;
        }
    }
}
