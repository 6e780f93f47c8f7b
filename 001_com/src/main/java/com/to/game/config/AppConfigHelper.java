package com.to.game.config;

import com.to.common.http.HttpCallback;
import com.to.common.http.HttpExecutor;
import com.to.game.api.GameApi;
import com.to.game.api.result.AppConfigInfo;

/**
 * The SDK's app config (links, customer service, login logo): fetched once, then kept.
 */
public class AppConfigHelper {

    public static AppConfigInfo config;

    public interface ConfigCallback {
        void onSuccess(AppConfigInfo appConfigInfo);

        void onFailure();
    }

    /**
     * Answers at once with the kept config; else fetches it and answers on the main thread, or
     * with onFailure when no answer came within timeout milliseconds (a later answer is still
     * kept).
     */
    public static void requestConfig(final ConfigCallback callback, int timeout) {
        if (config != null) {
            callback.onSuccess(config);
            return;
        }
        final boolean[] answered = new boolean[1];
        final Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                if (!answered[0]) {
                    answered[0] = true;
                    callback.onFailure();
                }
            }
        };
        HttpExecutor.mainHandler.postDelayed(timeoutTask, timeout);
        GameApi.fetchConfig(new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                AppConfigInfo info = AppConfigInfo.fromJson(data);
                if (info != null) {
                    config = info;
                }
                answer(info);
            }

            @Override
            public void onFailure(int code, String reason) {
                answer(null);
            }

            private void answer(AppConfigInfo info) {
                HttpExecutor.mainHandler.removeCallbacks(timeoutTask);
                if (answered[0]) {
                    return;
                }
                answered[0] = true;
                if (info != null) {
                    callback.onSuccess(info);
                } else {
                    callback.onFailure();
                }
            }
        });
    }
}
