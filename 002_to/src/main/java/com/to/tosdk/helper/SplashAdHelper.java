package com.to.tosdk.helper;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.to.base.common.TLog;

public class SplashAdHelper {

    /**
     * Set by AppComponentCallbacks on TRIM_MEMORY_UI_HIDDEN, when all of the app's UI has gone to
     * the background.
     */
    static boolean uiHidden = false;
    /**
     * HomeWatcherReceiver sets this, and AdLifecycleCallbacks clears it on the next activity
     * start.
     */
    static boolean fromHomeKey = false;

    /**
     * This is a millisecond timestamp. While it is still 0, the interval check always passes.
     */
    public static long lastAdShownTime;

    /**
     * Call this once per Application, because each call registers another receiver and another set
     * of callbacks.
     */
    public static void register(Application application) {
        registerHomeReceiver(application);
        application.registerComponentCallbacks(new AppComponentCallbacks());
        application.registerActivityLifecycleCallbacks(new AdLifecycleCallbacks());
    }

    private static void registerHomeReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        HomeWatcherReceiver receiver = new HomeWatcherReceiver();
        // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when the user presses Home, opens recents or
        // locks the screen. Its "reason" extra tells which one happened.
        context.registerReceiver(receiver, intentFilter);
    }

    public static class HomeWatcherReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            TLog.i("SplashAdHelper", "onReceive: action: " + action);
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
                    // Assist also counts as leaving the app. A lock broadcast leaves the flag
                    // unchanged, so unlocking by itself does not mark a return from Home.
                    fromHomeKey = true;
                }
            }
        }
    }
}
