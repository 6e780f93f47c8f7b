/*
 * Holds the settings the SDK is started with, gathered through a chained Builder whose setters
 * each store one or two values and return the same builder. build() creates a fresh ToSdkConfig
 * and copies every builder field into the matching public field. That means the builder's
 * defaults, not the config's own field initializers, decide what a built config holds. Nothing
 * here validates, trims or null-checks any value.
 */
package com.to.tosdk;

import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;

/**
 * Other code reads this as a plain value holder. If it is made with new directly instead of
 * through Builder, exchangeRate stays 0, because the default of 10000 lives only in the builder.
 */
public class ToSdkConfig {

    /**
     * 金币和人民币的兑换比例
     */
    public float exchangeRate;
    /**
     * 对内暗码AppKey
     */
    public String appKey = "";
    /**
     * 是否开启调试日志
     */
    public boolean logEnable;
    /**
     * 是否使用测试服务器
     */
    public boolean useTestServer;
    /**
     * 手动设置设备ID
     */
    public String deviceId;
    /**
     * 金币图标
     */
    @DrawableRes
    public int coinIconRes = -1;
    /**
     * 金币文字
     */
    public String coinText;
    /**
     * 内置闪屏广告
     */
    public boolean internalSplashAdEnable = true;
    /**
     * 渠道名
     */
    public String channel;

    /**
     * 是否使用ActionSdk
     */
    public boolean useActionSdk;
    /**
     * Credentials for the optional integrations, each null unless its builder setter was called.
     * The pdd pair can only be set together.
     */
    public String jrttAppId;
    public String gdtUserActionSetId;
    public String gdtAppSecretKey;
    public String kshouAppId;
    public String kshouAppName;
    public String pddAppId;
    public String pddAppSecret;

    /**
     * 用户协议地址
     */
    public String userAgreementUrl;
    /**
     * 隐私政策地址
     */
    public String privacyPolicyUr;
    /**
     * 应用声明弹窗资源
     */
    public int appStatementDialogRes;

    /**
     * Keeps settings in private fields that mirror the config's. Setters can be chained in any
     * order, and a later call for the same field replaces the earlier value.
     */
    public static class Builder {
        /**
         * 对内暗码AppKey
         */
        private String appKey;
        /**
         * 是否开启调试日志
         */
        private boolean logEnable;
        /**
         * 是否使用测试服务器
         */
        private boolean useTestServer;
        /**
         * 手动设置设备ID
         */
        private String deviceId;
        /**
         * 金币图标
         */
        @DrawableRes
        private int coinIconRes = -1;
        /**
         * 金币文字
         */
        private String coinText;
        /**
         * 内置闪屏广告
         */
        private boolean internalSplashAdEnable = true;
        /**
         * 渠道名
         */
        private String channel;
        /**
         * 金币和人民币的兑换比例
         */
        private float exchangeRate = 10000;

        /**
         * 是否使用ActionSdk
         */
        private boolean useActionSdk;
        /**
         * These default to null. Whichever setter runs last for a field decides its value:
         * gdtUserActionSetId("a") followed by gdtAppIdAndAppKey("b", k) leaves "b".
         */
        private String jrttAppId;
        private String gdtUserActionSetId;
        private String gdtAppSecretKey;
        private String kshouAppId;
        private String kshouAppName;
        private String pddAppId;
        private String pddAppSecret;

        /**
         * 用户协议地址
         */
        private String userAgreementUrl;
        /**
         * 隐私政策地址
         */
        private String privacyPolicyUr;
        /**
         * 应用声明弹窗资源
         */
        private int appStatementDialogRes;

        /**
         * Starts with logEnable, useTestServer and useActionSdk false, coinIconRes -1,
         * internalSplashAdEnable true, exchangeRate 10000, appStatementDialogRes 0 and every
         * String null.
         */
        public Builder() {
        }

        /**
         * 设置对内暗码AppKey
         *
         * @param appKey 对内暗码AppKey
         * @return Builder
         */
        public Builder appKey(String appKey) {
            // No null or empty check is made; build() copies the value into the config exactly as
            // given.
            this.appKey = appKey;
            return this;
        }

        /**
         * 设置是否开启调试日志.默认不开启
         *
         * @param logEnable 开启状态
         * @return Builder
         */
        public Builder logEnable(boolean logEnable) {
            this.logEnable = logEnable;
            return this;
        }

        /**
         * 设置是否使用测试服务器
         *
         * @param useTestServer 是否使用测试服务器
         * @return Builder
         */
        public Builder useTestServer(boolean useTestServer) {
            this.useTestServer = useTestServer;
            return this;
        }

        /**
         * 设置设备ID
         *
         * @param deviceId 设备ID
         * @return Builder
         */
        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * 设置金币图标
         *
         * @param coinIconRes 金币图标
         * @return Builder
         */
        public Builder coinIcon(@DrawableRes int coinIconRes) {
            // The config field also defaults to -1, so a config built without calling this keeps
            // -1.
            this.coinIconRes = coinIconRes;
            return this;
        }

        /**
         * 设置金币文字
         *
         * @param coinText 金币文字
         * @return Builder
         */
        public Builder coinText(String coinText) {
            this.coinText = coinText;
            return this;
        }

        /**
         * 是否使用SDK内置闪屏广告
         *
         * @param internalSplashAdEnable 内置闪屏广告
         * @return Builder
         */
        public Builder internalSplashAdEnable(boolean internalSplashAdEnable) {
            // Only needed to turn the feature off, since both the builder and the config default
            // it to true.
            this.internalSplashAdEnable = internalSplashAdEnable;
            return this;
        }

        /**
         * 设置渠道名
         *
         * @param channel 渠道名
         * @return Builder
         */
        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * 是否使用ActionSdk
         *
         * @param useActionSdk 是否使用ActionSdk
         * @return Builder
         */
        public Builder useActionSdk(boolean useActionSdk) {
            this.useActionSdk = useActionSdk;
            return this;
        }

        /**
         * 设置今日头条APPID
         *
         * @param jrttAppId 今日头条APPID
         * @return Builder
         */
        public Builder jrttAppId(String jrttAppId) {
            this.jrttAppId = jrttAppId;
            return this;
        }

        /**
         * 设置优量汇的应用唯一标识.
         *
         * @param gdtUserActionSetId 优量汇的应用唯一标识
         * @return Builder
         */
        public Builder gdtUserActionSetId(String gdtUserActionSetId) {
            this.gdtUserActionSetId = gdtUserActionSetId;
            return this;
        }

        /**
         * 设置优量汇的标转化数据接口密钥
         *
         * @param gdtAppSecretKey 优量汇的标转化数据接口密钥
         * @return Builder
         */
        public Builder gdtAppSecretKey(String gdtAppSecretKey) {
            this.gdtAppSecretKey = gdtAppSecretKey;
            return this;
        }

        /**
         * 设置优量汇的应用唯一标识和标转化数据接口密钥
         *
         * @param gdtUserActionSetId 优量汇的应用唯一标识
         * @param gdtAppSecretKey    优量汇的标转化数据接口密钥
         * @return Builder
         */
        public Builder gdtAppIdAndAppKey(String gdtUserActionSetId, String gdtAppSecretKey) {
            // Stores the first argument as gdtUserActionSetId and the second as gdtAppSecretKey,
            // overwriting anything the single setters stored earlier.
            this.gdtUserActionSetId = gdtUserActionSetId;
            this.gdtAppSecretKey = gdtAppSecretKey;
            return this;
        }

        /**
         * 设置快手的应用ID
         *
         * @param kshouAppId 快手的应用ID
         * @return Builder
         */
        public Builder kshouAppId(String kshouAppId) {
            this.kshouAppId = kshouAppId;
            return this;
        }

        /**
         * 设置快手的应用名字
         *
         * @param kshouAppName 快手的应用名字
         * @return Builder
         */
        public Builder kshouAppName(String kshouAppName) {
            this.kshouAppName = kshouAppName;
            return this;
        }

        /**
         * 设置快手的应用ID和应用名字
         *
         * @param kshouAppId   快手的应用ID
         * @param kshouAppName 快手的应用名字
         * @return Builder
         */
        public Builder kshouAppIdAndAppName(String kshouAppId, String kshouAppName) {
            // Same effect as calling kshouAppId and then kshouAppName; it overwrites either value
            // set before.
            this.kshouAppId = kshouAppId;
            this.kshouAppName = kshouAppName;
            return this;
        }

        /**
         * 设置拼多多的应用ID和应用密钥
         *
         * @param pddAppId     拼多多的应用ID
         * @param pddAppSecret 拼多多的应用密钥
         * @return Builder
         */
        public Builder pddAppIdAndAppSecret(String pddAppId, String pddAppSecret) {
            // The only setter for these two fields, so one cannot be changed without passing the
            // other again.
            this.pddAppId = pddAppId;
            this.pddAppSecret = pddAppSecret;
            return this;
        }

        /**
         * 设置用户协议地址
         *
         * @param userAgreementUrl 用户协议地址
         * @return Builder
         */
        public Builder userAgreementUrl(String userAgreementUrl) {
            this.userAgreementUrl = userAgreementUrl;
            return this;
        }

        /**
         * 设置隐私政策地址
         *
         * @param privacyPolicyUr 隐私政策地址
         * @return Builder
         */
        public Builder privacyPolicyUr(String privacyPolicyUr) {
            this.privacyPolicyUr = privacyPolicyUr;
            return this;
        }

        /**
         * 设置应用声明弹窗资源
         *
         * @param appStatementDialogRes 应用声明弹窗资源
         * @return Builder
         */
        public Builder appStatementDialogRes(int appStatementDialogRes) {
            // Unlike coinIconRes, this carries no resource annotation and defaults to 0 rather
            // than -1.
            this.appStatementDialogRes = appStatementDialogRes;
            return this;
        }

        /**
         * 设置金币和人民币的兑换比例
         *
         * @param exchangeRate 金币和人民币的兑换比例
         * @return Builder
         */
        public Builder exchangeRate(@FloatRange(from = 1, to = 10000) float exchangeRate) {
            // The @FloatRange bounds of 1 to 10000 are only checked by lint at call sites; at run
            // time any float, such as 0.5f or 20000f, is stored unchanged. If this is never
            // called, the built config gets 10000, the upper bound.
            this.exchangeRate = exchangeRate;
            return this;
        }

        /**
         * 构建SDK配置
         *
         * @return SDK配置
         */
        public ToSdkConfig build() {
            // Each call returns a new instance, so one builder can produce several configs, and
            // later setter calls do not change configs that were already built.
            final ToSdkConfig toSdkConfig = new ToSdkConfig();

            // This assignment replaces the config's own initializer, so a builder that was never
            // given an appKey yields null here.
            toSdkConfig.appKey = appKey;
            toSdkConfig.logEnable = logEnable;
            toSdkConfig.useTestServer = useTestServer;
            toSdkConfig.deviceId = deviceId;
            toSdkConfig.coinIconRes = coinIconRes;
            toSdkConfig.coinText = coinText;
            toSdkConfig.internalSplashAdEnable = internalSplashAdEnable;
            toSdkConfig.channel = channel;
            toSdkConfig.useActionSdk = useActionSdk;
            toSdkConfig.jrttAppId = jrttAppId;
            toSdkConfig.gdtUserActionSetId = gdtUserActionSetId;
            toSdkConfig.gdtAppSecretKey = gdtAppSecretKey;
            toSdkConfig.kshouAppId = kshouAppId;
            toSdkConfig.kshouAppName = kshouAppName;
            toSdkConfig.pddAppId = pddAppId;
            toSdkConfig.pddAppSecret = pddAppSecret;
            toSdkConfig.userAgreementUrl = userAgreementUrl;
            toSdkConfig.privacyPolicyUr = privacyPolicyUr;
            toSdkConfig.appStatementDialogRes = appStatementDialogRes;
            // No field's value depends on another, so the order of these copies does not matter.
            toSdkConfig.exchangeRate = exchangeRate;

            // The returned object stays mutable: whoever holds it can still change its public
            // fields.
            return toSdkConfig;
        }
    }
}
