/*
 * Holds the SDK init parameters as public fields, filled by a Builder whose build() copies every
 * builder field onto a new config. The builder has setters only for the app key, channel, test
 * server, log and splash switches. Other fields keep the builder defaults: splashIconRes -1,
 * splashEnabled true, requestTimeout 10000, and null, false or 0 elsewhere.
 */
package com.to.tosdk;

import androidx.annotation.DrawableRes;

/**
 * SDK初始化参数
 *
 */
public class ToSdkConfig2 {

    /**
     * AppKey
     */
    public String appKey = "";

    /**
     * 日志开关，默认关闭
     */
    public boolean logEnabled;

    /**
     * 测试服标识，默认正式服
     */
    public boolean testServer;

    /**
     * 应用名称
     */
    public String appName;

    /**
     * 广告开屏Logo图标
     */
    @DrawableRes
    public int splashIconRes = -1;

    /**
     * The builder default is also true, so a built config keeps the splash on unless
     * setSplashEnabled(false) is called.
     */
    public boolean splashEnabled = true;

    public String appSecret;

    public String channel;

    public boolean debugMode;
    public String gameId;
    public String gameName;
    public String userId;
    public String sdkVersion;
    public String packageName;
    public String channelName;
    public String imei;
    public String oaidCache;
    public String region;
    public int adTimeoutSeconds;
    public float requestTimeout;

    /**
     * Setters return this so calls can chain, as in new
     * Builder().setAppKey(k).setTestServer(true).build().
     */
    public static class Builder {

        private String appKey;
        private boolean logEnabled;
        private boolean testServer;
        private String appName;
        @DrawableRes
        private int splashIconRes = -1;
        private boolean splashEnabled = true;
        private String appSecret;
        private String channel;
        private boolean debugMode;
        private String gameId;
        private String gameName;
        private String userId;
        private String sdkVersion;
        private String packageName;
        private String channelName;
        private String imei;
        private String oaidCache;
        private String region;
        private int adTimeoutSeconds;
        /**
         * Only built configs get 10000; a config made directly with new keeps the field default of
         * 0.
         */
        private float requestTimeout = 10_000;

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setTestServer(boolean testServer) {
            this.testServer = testServer;
            return this;
        }

        /**
         * Each call makes a new config from copied values, so later setter calls don't change
         * configs that were already built.
         */
        public ToSdkConfig2 build() {
            ToSdkConfig2 config = new ToSdkConfig2();
            // This replaces the config's "" default: without setAppKey, the built appKey is null.
            config.appKey = appKey;
            config.logEnabled = this.logEnabled;
            config.testServer = this.testServer;
            config.appName = this.appName;
            config.splashIconRes = this.splashIconRes;
            config.appSecret = this.appSecret;
            config.splashEnabled = this.splashEnabled;
            config.channel = this.channel;
            config.debugMode = this.debugMode;
            config.gameId = this.gameId;
            config.gameName = this.gameName;
            config.userId = this.userId;
            config.sdkVersion = this.sdkVersion;
            config.packageName = this.packageName;
            config.channelName = this.channelName;
            config.imei = this.imei;
            config.oaidCache = this.oaidCache;
            config.region = this.region;
            config.adTimeoutSeconds = this.adTimeoutSeconds;
            config.requestTimeout = this.requestTimeout;
            return config;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setSplashEnabled(boolean splashEnabled) {
            this.splashEnabled = splashEnabled;
            return this;
        }


    }
}
