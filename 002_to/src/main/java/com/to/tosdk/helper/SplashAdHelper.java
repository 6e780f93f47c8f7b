/*
 * Launches InternalSplashAdActivity when the user returns to the app after Home, the recents key
 * or the assist gesture. register installs a broadcast receiver that sets fromHomeKey for those
 * close-system-dialogs reasons. It also installs a lifecycle listener whose onActivityStarted
 * consumes that flag on the next started activity. That activity gets the splash only if it is
 * outside the five listed packages and does not implement INoInternalSplashAd. The withdraw config
 * must also enable the switch, and enough time must have passed since lastAdShownTime. Nothing
 * triggers until register has been called with the Application.
 */
package com.to.tosdk.helper;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.to.base.common.TLog;
import com.to.base.config.AdConfigLoader;
import com.to.tosdk.INoInternalSplashAd;
import com.to.tosdk.activity.InternalSplashAdActivity;

public class SplashAdHelper {

    /**
     * Set when the system reports TRIM_MEMORY_UI_HIDDEN, which means the app's UI has gone to the
     * background.
     */
    static boolean uiHidden = false;
    /**
     * Written by HomeWatcherReceiver and read and cleared by onActivityStarted. Both callbacks run
     * on the main thread.
     */
    static boolean fromHomeKey = false;

    /**
     * Wall-clock time in ms, written by InternalSplashAdActivity.onAdShown.
     */
    public static long lastAdShownTime;

    public static void register(Application application) {
        registerHomeReceiver(application);

        application.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                TLog.d("SplashAdHelper", "onTrimMemory", level);
                if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    TLog.d("SplashAdHelper", "TRIM_MEMORY_UI_HIDDEN");
                    uiHidden = true;
                }
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                TLog.d("SplashAdHelper", "onConfigurationChanged");
            }

            @Override
            public void onLowMemory() {
                TLog.d("SplashAdHelper", "onLowMemory");
            }
        });

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                TLog.i("SplashAdHelper", "onActivityStarted " + activity.getLocalClassName(), fromHomeKey);
                // The flag is cleared before any check, so only the first activity started after a
                // Home press is considered. The splash activity launched below therefore sees
                // false and cannot trigger itself.
                boolean wasFromHomeKey = fromHomeKey;
                fromHomeKey = false;
                if (!wasFromHomeKey)
                    return;
                String name = activity.getLocalClassName();
                // The splash is never shown on top of an activity whose local class name contains
                // any of these five package prefixes.
                boolean isSpecialActivity = false;
                if (!TextUtils.isEmpty(name)) {
                    if (name.contains("com.sigmob.sdk")
                            || name.contains("com.mintegral.msdk")
                            || name.contains("com.qq.e.ads")
                            || name.contains("com.kwad.sdk")
                            || name.contains("com.bytedance.sdk.openadsdk.activity")) {
                        isSpecialActivity = true;
                    }
                }
                if (isSpecialActivity)
                    return;

                // An activity can opt out by implementing INoInternalSplashAd.
                if (activity instanceof INoInternalSplashAd)
                    return;
                if (AdConfigLoader.getWithdrawConfig() != null
                        && AdConfigLoader.getWithdrawConfig().internalSplashAdSwitch) {
                    // internalSplashAdInterval is in seconds. For example, 30 gives 30000 ms, so a
                    // splash shown less than 30 s ago blocks another. lastAdShownTime starts at 0,
                    // so the first check passes.
                    if (System.currentTimeMillis() - lastAdShownTime >= AdConfigLoader.getWithdrawConfig().internalSplashAdInterval * 1000) {
                        TLog.i("SplashAdHelper", "show InternalSplashAd");
                        // The splash is started from the returning activity, so it stacks above
                        // it, and finishing the splash reveals that activity again.
                        InternalSplashAdActivity.launch(activity);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                TLog.i("SplashAdHelper", "onActivityStopped " + activity.getLocalClassName());
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private static void registerHomeReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        HomeWatcherReceiver receiver = new HomeWatcherReceiver();
        context.registerReceiver(receiver, intentFilter);
    }

    public static class HomeWatcherReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            TLog.i("SplashAdHelper", "onReceive: action: " + action);
            // ACTION_CLOSE_SYSTEM_DIALOGS carries a "reason" extra. Three reasons arm the splash,
            // while "lock" and any other reason leave fromHomeKey unchanged.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                TLog.i("SplashAdHelper", "reason: " + reason);
                if ("homekey".equals(reason)) {
                    // 短按Home键
                    fromHomeKey = true;
                } else if ("recentapps".equals(reason)) {
                    // 长按Home键 或者 activity切换键
                    fromHomeKey = true;
                } else if ("lock".equals(reason)) {
                    // 锁屏
                } else if ("assist".equals(reason)) {
                    // The assist reason arms the splash just as a Home press does.
                    fromHomeKey = true;
                }
            }
        }
    }
}
