package com.to.base.config;

import android.text.TextUtils;

import com.to.common.utils.SpUtils2;
import com.to.base.common.TLog;
import com.to.base.network2.HttpCallback2;
import com.to.base.network2.SdkApi;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigLoader {

    public static AdConfig config = new AdConfig();

    private static SpUtils2 prefs;

    public static void init() {
        prefs = SpUtils2.getSp("to_sdk_sp_name_ad_config");
        loadConfigFromPrefs();
    }

    public static void fetchConfig(String url, LoadCallback callback) {
        SdkApi.requestPayOldClientConfig(url, new HttpCallback2<String>() {
            @Override
            public void onSuccess(int code, String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    String configStr = json.optString("config");
                    json = new JSONObject(configStr);
                    String videoClickCoinRange = json.optString("video_click_coin_range");
                    String videoInstallCoinRange = json.optString("video_install_coin_range");
                    String appDownloadCoinRange = json.optString("app_download_coin_range");
                    String appOpenCoinRange = json.optString("app_open_coin_range");
                    String appTryPlayCoinRange = json.optString("app_tryplay_coin_range");
                    boolean switchVideoCoinGuide = json.optInt("switch_video_coin_guide") == 1;
                    boolean switchVideoCoinText = json.optInt("switch_video_coin_text") == 1;
                    boolean switchExternalAdAll = json.optInt("switch_external_ad_all") == 1;
                    boolean switchExternalAdLock = json.optInt("switch_external_ad_lock") == 1;
                    boolean switchExternalAdDesktop = json.optInt("switch_external_ad_desktop") == 1;
                    boolean switchDeamonAll = json.optInt("switch_deamon_all") == 1;
                    boolean switchDeamonOnePx = json.optInt("switch_deamon_one_px") == 1;
                    boolean switchDeamonForegroundService = json.optInt("switch_deamon_foreground_service") == 1;
                    String notificationTitle = json.optString("notification_title");
                    String notificationDescription = json.optString("notification_description");
                    int externalAdShowTimes = json.optInt("external_ad_desktop_show_times", 2);
                    JSONObject externalAdConfig = json.optJSONObject("config_external_ad");
                    boolean coinVideoGuideFingerSwitch = json.optInt("switch_video_coin_guide_finger") == 1;
                    String coinVideoStyleRatio = json.optString("video_coin_style_ratio");//激励视频样式比例
                    prefs.putStringCommit("to_sdk_video_click_coin_range", videoClickCoinRange);
                    prefs.putStringCommit("to_sdk_video_install_coin_range", videoInstallCoinRange);
                    prefs.putStringCommit("to_sdk_app_download_coin_range", appDownloadCoinRange);
                    prefs.putStringCommit("to_sdk_app_open_coin_range", appOpenCoinRange);
                    prefs.putStringCommit("to_sdk_app_try_play_coin_range", appTryPlayCoinRange);
                    prefs.putBoolean("switch_video_coin_guide", switchVideoCoinGuide);
                    prefs.putBoolean("switch_video_coin_text", switchVideoCoinText);
                    prefs.putBoolean("switch_external_ad_all", switchExternalAdAll);
                    prefs.putBoolean("switch_external_ad_lock", switchExternalAdLock);
                    prefs.putBoolean("switch_external_ad_desktop", switchExternalAdDesktop);
                    prefs.putBoolean("switch_deamon_all", switchDeamonAll);
                    prefs.putBoolean("switch_deamon_one_px", switchDeamonOnePx);
                    prefs.putBoolean("switch_deamon_foreground_service", switchDeamonForegroundService);
                    prefs.putStringCommit("notification_title", notificationTitle);
                    prefs.putStringCommit("notification_description", notificationDescription);
                    //大桌面展示次数
                    prefs.putInt("external_ad_desktop_show_times", externalAdShowTimes);
                    prefs.putStringCommit("config_external_ad", externalAdConfig == null ? null : externalAdConfig.toString());
                    prefs.putBoolean("to_sdk_coin_video_guide_finger_switch", coinVideoGuideFingerSwitch);
                    prefs.putStringCommit("to_sdk_coin_video_style_ratio", coinVideoStyleRatio);

                    //预约下载配置
                    String adReserveConfig = json.optString("config_reserve_ad");
                    if (!TextUtils.isEmpty(adReserveConfig)) {
                        JSONObject reserveJson = new JSONObject(adReserveConfig);
                        boolean videoNewClickReserveSwitch = reserveJson.optInt("switch_new_click_ad_reserve") == 1;
                        boolean videoAskedReserveSwitch = reserveJson.optInt("switch_asked_ad_reserve") == 1;
                        int reserveGuideRatio = reserveJson.optInt("ratio_reserve_guide");
                        int floatingButtonCloseTiming = reserveJson.optInt("floating_button_close_timing");
                        String reserveAdListTitleText = reserveJson.optString("reserve_ad_list_title_text");
                        String reserveAdListSubTitleText = reserveJson.optString("reserve_ad_list_subtitle_text");
                        String reserveAdButtonText = reserveJson.optString("reserve_ad_button_text");
                        int reserveAdCount = reserveJson.optInt("reserve_ad_count");
                        String floatingButtonStyleIcon = reserveJson.optString("floating_button_style_icon");
                        prefs.putBoolean("to_sdk_video_new_click_reserve_switch", videoNewClickReserveSwitch);
                        prefs.putBoolean("to_sdk_video_asked_reserve_switch", videoAskedReserveSwitch);
                        prefs.putInt("to_sdk_reserve_guide_ratio", reserveGuideRatio);
                        prefs.putInt("to_sdk_floating_button_close_timing", floatingButtonCloseTiming);
                        prefs.putStringCommit("to_sdk_reserve_ad_list_title_text", reserveAdListTitleText);
                        prefs.putStringCommit("to_sdk_reserve_ad_list_subtitle_text", reserveAdListSubTitleText);
                        prefs.putStringCommit("to_sdk_reserve_ad_button_text", reserveAdButtonText);
                        prefs.putInt("to_sdk_reserve_ad_count_pre_day", reserveAdCount);
                        prefs.putStringCommit("to_sdk_floating_button_icon", floatingButtonStyleIcon);
                    }

                    //防误点
                    String misclickConfig = json.optString("config_misclick");
                    if (!TextUtils.isEmpty(misclickConfig)) {
                        JSONObject misclickJson = new JSONObject(misclickConfig);
                        boolean masterMisclickSwitch = misclickJson.optInt("switch_master_misclick") == 1;
                        boolean firstMisclickSwitch = misclickJson.optInt("switch_first_misclick") == 1;
                        int rateMisclick = misclickJson.optInt("rate_misclick");
                        int timesMisclick = misclickJson.optInt("times_misclick");
                        boolean videoScreenClickSwitch = misclickJson.optInt("video_screen_click") == 1;
                        boolean adAutoActiveSwitch = misclickJson.optInt("auto_active") == 1;
                        boolean gdtCpaCloseAdSwitch = misclickJson.optInt("close_gdt_cpa_page") == 1;
                        prefs.putBoolean("to_sdk_new_click_switch", masterMisclickSwitch);
                        prefs.putBoolean("to_sdk_first_new_click_switch", firstMisclickSwitch);
                        prefs.putInt("to_sdk_new_click_rate", rateMisclick);
                        prefs.putInt("to_sdk_new_click_config_times", timesMisclick);
                        prefs.putBoolean("to_sdk_video_screen_click_switch", videoScreenClickSwitch);
                        prefs.putBoolean("to_sdk_ad_auto_active", adAutoActiveSwitch);
                        prefs.putBoolean("to_sdk_gdt_cpa_close_ad_page", gdtCpaCloseAdSwitch);
                    }

                    //激励视频Hook配置
                    String hookConfig = json.optString("config_reward_video_hook");
                    if (!TextUtils.isEmpty(hookConfig)) {
                        prefs.putStringCommit("sp_key_reward_video_hook", hookConfig);
                    }

                    //提现相关配置
                    String withdrawConfig = json.optString("config_withdraw");
                    if (!TextUtils.isEmpty(withdrawConfig)) {
                        prefs.putStringCommit("sp_key_withdraw_config", withdrawConfig);
                    }

                    loadConfigFromPrefs();
                    if (callback != null) {
                        callback.onConfigSuccess(config);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onConfigFailure();
                    }
                }
                TLog.i("test_config","get config onSuccess:" + data);
            }

            @Override
            public void onFailure(int code, String data) {
                TLog.i("test_config","get config failed:" + data);
                if (callback != null) {
                    callback.onConfigFailure();
                }
            }
        });
    }

    private static void loadConfigFromPrefs() {
        config.videoClickCoinRange = prefs.getString("to_sdk_video_click_coin_range", "10,10");
        config.videoInstallCoinRange = prefs.getString("to_sdk_video_install_coin_range", "10,10");
        config.appDownloadCoinRange = prefs.getString("to_sdk_app_download_coin_range", "10,10");
        config.appOpenCoinRange = prefs.getString("to_sdk_app_open_coin_range", "10,10");
        config.appTryPlayCoinRange = prefs.getString("to_sdk_app_try_play_coin_range", "10,10");
        config.switchVideoCoinGuide = prefs.getBoolean("switch_video_coin_guide", false);
        config.switchExternalAdAll = prefs.getBoolean("switch_external_ad_all", false);
        config.switchExternalAdLock = prefs.getBoolean("switch_external_ad_lock", false);
        config.switchExternalAdDesktop = prefs.getBoolean("switch_external_ad_desktop", false);
        config.switchDeamonAll = prefs.getBoolean("switch_deamon_all", false);
        config.switchDeamonOnePx = prefs.getBoolean("switch_deamon_one_px", false);
        config.switchDeamonForegroundService = prefs.getBoolean("switch_deamon_foreground_service", false);
        config.notificationTitle = prefs.getString("notification_title");
        config.notificationDescription = prefs.getString("notification_description");
        config.switchVideoCoinText = prefs.getBoolean("switch_video_coin_text", false);
        config.externalAdDesktopShowTimes = prefs.getInt("external_ad_desktop_show_times", 2);
        String confStr = prefs.getString("config_external_ad");
        config.externalAdConfig = ExternalAdConfig.parseExternalAdConfig(confStr);
        config.newClickSwitch = prefs.getBoolean("to_sdk_new_click_switch", false);
        config.firstNewClickSwitch = prefs.getBoolean("to_sdk_first_new_click_switch", false);
        config.newClickRate = prefs.getInt("to_sdk_new_click_rate", 0);
        config.newClickConfigTimes = prefs.getInt("to_sdk_new_click_config_times", 0);
        config.coinVideoGuideFingerSwitch = prefs.getBoolean("to_sdk_coin_video_guide_finger_switch", false);
        config.coinVideoStyleRatio = prefs.getString("to_sdk_coin_video_style_ratio", "1;1;1;1");

        config.videoNewClickReserveSwitch = prefs.getBoolean("to_sdk_video_new_click_reserve_switch", false);
        config.videoAskedReserveSwitch = prefs.getBoolean("to_sdk_video_asked_reserve_switch", false);
        config.reserveGuideRatio = prefs.getInt("to_sdk_reserve_guide_ratio", 0);
        config.floatingButtonCloseTiming = prefs.getInt("to_sdk_floating_button_close_timing", 0);
        config.reserveAdListTitleText = prefs.getString("to_sdk_reserve_ad_list_title_text", "\u6fc0\u6d3b\u5e94\u7528\u8d62%d+%s");
        config.reserveAdListSubtitleText = prefs.getString("to_sdk_reserve_ad_list_subtitle_text", "\u70b9\u51fb\u6fc0\u6d3b\uff0c\u8f7b\u677e\u9886\u53d6\u5956\u52b1");
        config.reserveAdButtonText = prefs.getString("to_sdk_reserve_ad_button_text", "\u6fc0\u6d3b\u9886\u53d6+%d");
        config.reserveAdCountPerDay = prefs.getInt("to_sdk_reserve_ad_count_pre_day", 5);
        config.floatingButtonIcon = prefs.getString("to_sdk_floating_button_icon", "");
        config.videoScreenClickSwitch = prefs.getBoolean("to_sdk_video_screen_click_switch", false);
        config.adAutoActive = prefs.getBoolean("to_sdk_ad_auto_active", false);
        config.gdtCpaCloseAdPage = prefs.getBoolean("to_sdk_gdt_cpa_close_ad_page", false);

        String hookConf = prefs.getString("sp_key_reward_video_hook", "");
        config.rewardVideoHook = HookConfig.parseHookConfig(hookConf);

        String withdrawConf = prefs.getString("sp_key_withdraw_config", "");
        config.withdrawConfig = WithdrawConfig.parseWithdrawConfig(withdrawConf);
    }

    public static WithdrawConfig getWithdrawConfig() {
        return AdConfigLoader.config.withdrawConfig;
    }

    public interface LoadCallback {
        void onConfigSuccess(AdConfig config);

        void onConfigFailure();
    }
}
