package com.to.tosdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.to.base.ActivityStackManager;
import com.to.base.common.TLog;
import com.to.base.config.AdConfig;
import com.to.base.config.AdConfigLoader;
import com.to.base.network2.SdkApi;
import com.to.base.runtime.AdConfigHelper;
import com.to.base.runtime.AdInitializer;
import com.to.base.runtime.HeartBeat;
import com.to.base.runtime.SdkManager;
import com.to.common.AppContext;
import com.to.game.api.GameApi;
import com.to.tosdk.helper.SplashAdHelper;
import com.xy.reportsdk.sdk.ParamsBean;

/**
 * Starts the ad part for the host's Application: the activity stack, the log switch, the server
 * client, the client config, the ad scenes, the user/pay/toast configs, the heartbeat, the
 * internal splash on return and the OAID (for the ad, game and report requests).
 */
public class ToSdkCore {

    private static AdConfigLoader.LoadCallback listener;

    public static void init(Application application, ToSdkConfig config) {
        ActivityStackManager.getInstance().setApplication(application);
        // The ad part's preferences live in the common SpUtils2 store.
        AppContext.getInstance().setApplication(application);
        application.registerActivityLifecycleCallbacks(new ActivityStackCallbacks());
        TLog.setIsShowLog(config.logEnable);
        SdkApi.init(config);
        SdkManager.init(config);

        AdConfigLoader.init();
        AdConfigLoader.fetchConfig("client/config", new AdConfigLoader.LoadCallback() {
            @Override
            public void onConfigSuccess(AdConfig adConfig) {
                if (listener != null) {
                    listener.onConfigSuccess(adConfig);
                }
            }

            @Override
            public void onConfigFailure() {
                if (listener != null) {
                    listener.onConfigFailure();
                }
            }
        });
        AdConfigHelper.getInstance().refresh();
        AdInitializer.init();
        HeartBeat.getInstance().start(30);
        if (config.internalSplashAdEnable) {
            SplashAdHelper.register(application);
        }
        OaidManager.initOaid(application, new OaidManager.OaidCallback() {
            @Override
            public void onGetOaid(String oaid) {
                SdkApi.setOaid(oaid);
                GameApi.setOaid(oaid);
                ParamsBean.setOAID(oaid);
            }
        });
    }

    /**
     * Told when the client config has loaded (or failed to); null for no one.
     */
    public static void setListener(AdConfigLoader.LoadCallback loadCallback) {
        listener = loadCallback;
    }

    /**
     * Keeps ActivityStackManager's created and started activities.
     */
    static final class ActivityStackCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityStackManager.getInstance().pushActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            ActivityStackManager.getInstance().addStartedActivity(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            ActivityStackManager.getInstance().removeStartedActivity(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityStackManager.getInstance().removeActivity(activity);
        }
    }
}
