package com.example.game;

import android.app.Application;

import com.to.tosdk.ToSdkConfig;
import com.to.tosdk.ToSdkInitializer;

/**
 * The example game's Application: the host's part of the ad SDK, started with the game's config.
 */
public class ExampleGameApplication extends Application {

    public static ToSdkConfig config() {
        return new ToSdkConfig.Builder()
                .appKey("example-ad-key")
                .channel("example")
                .useTestServer(true)
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ToSdkInitializer.init(this, config());
    }
}
