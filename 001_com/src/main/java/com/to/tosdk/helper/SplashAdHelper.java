package com.to.tosdk.helper;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.to.base.common.Logger;

public class SplashAdHelper {

    /**
     * HomeWatcherReceiver sets this, and AdLifecycleCallbacks clears it on the next activity
     * start.
     */
    static boolean homePressed;
    static boolean uiHidden;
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

    /**
     * 注册home键监听
     */
    private static void registerHomeReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(new HomeWatcherReceiver(), intentFilter);
    }

    public static class HomeWatcherReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.d("SplashAdHelper","onReceive: action: " + action);
            // 系统广播(close_system_dialogs)
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                Logger.d("SplashAdHelper","reason: " + reason);
                // Home, recents and assist count as leaving the app. Locking leaves homePressed
                // unchanged, so unlocking alone does not bring a splash.
                if ("homekey".equals(reason)) {
                    // 短按 Home键
                    homePressed = true;
                } else if ("recentapps".equals(reason)) {
                    // 长按 Home 键 或者 activity管理键
                    homePressed = true;
                } else if ("lock".equals(reason)) {
                    // 锁屏
                } else if ("assist".equals(reason)) {
                    // 长按Home键
                    homePressed = true;
                }
            }

        }
    }

}
