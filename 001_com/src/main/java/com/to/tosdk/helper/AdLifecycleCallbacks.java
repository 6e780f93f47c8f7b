/*
 * Shows an internal splash ad when an activity starts after the app came back from the home key.
 * The shared flag SplashAdHelper.fromHomeKey gates the check and is cleared on every start, so one
 * return leads to at most one check. Starts of ad-network activities are skipped. The withdraw
 * config must also turn the switch on, and its interval must have passed since
 * SplashAdHelper.lastAdShownTime.
 */
package com.to.tosdk.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.to.base.common.TLog;
import com.to.base.config.AdConfigLoader;
import com.to.tosdk.activity.InternalSplashAdActivity;

final class AdLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        TLog.d("SplashAdHelper","onActivityStarted " + activity.getLocalClassName(),SplashAdHelper.fromHomeKey);
        boolean showSplashAd;
        if (SplashAdHelper.fromHomeKey) {
            showSplashAd = true;
            //判断是哪个activity，如果是第三方中间页拉起的新页面，那么不展示开屏广告
            String localClassName = activity.getLocalClassName();
            // getLocalClassName strips only the app's own package prefix, so third-party
            // activities keep their full package names and these substring checks can match them.
            if (!TextUtils.isEmpty(localClassName)
                    && (localClassName.contains("com.sigmob.sdk")
                    || localClassName.contains("com.mintegral.msdk")
                    || localClassName.contains("com.qq.e.ads")
                    || localClassName.contains("com.kwad.sdk")
                    || localClassName.contains("com.bytedance.sdk.openadsdk.activity"))) {
                showSplashAd = false;
            }
        } else {
            showSplashAd = false;
        }
        // Cleared before either return, so a skipped start of an ad-network activity still uses up
        // the home-key return.
        SplashAdHelper.fromHomeKey = false;
        if (!showSplashAd) {
            return;
        }

        // The interval is in seconds and lastAdShownTime in milliseconds: internalSplashAdInterval 30 needs
        // 30000 ms since the last ad.
        if (AdConfigLoader.getWithdrawConfig() != null
                && AdConfigLoader.getWithdrawConfig().internalSplashAdSwitch
                && System.currentTimeMillis() - SplashAdHelper.lastAdShownTime >= AdConfigLoader.getWithdrawConfig().internalSplashAdInterval * 1000) {
            TLog.d("SplashAdHelper","show InternalSplashAd");
            InternalSplashAdActivity.launch(activity);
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
        TLog.d("SplashAdHelper","onActivityStopped " + activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
