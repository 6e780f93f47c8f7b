package com.to.base.config;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExternalAdConfig {
    public boolean externalAdAllSwitch;//外部广告总开关
    public boolean externalAdLockSwitch;//锁屏广告开关
    public boolean externalAdSplashSwitch;//开屏广告开关
    public boolean externalAdRedSwitch;//红包广告开关
    public boolean externalAdInteractionSwitch;//插屏广告开关
    public boolean actionHomeKeySwitch;//home键
    public boolean actionPowerConnectSwitch;//充电
    public boolean actionNetChangeSwitch;//网络变化
    public boolean actionUserPresentSwitch;//解锁
    public boolean showWhenAppForegroundSwitch;//应用在前台时展示外部广告
    public int externalAdShowTimesLock;//锁屏广告展示数量
    public int externalAdShowTimesSplash;//开屏广告展示数量
    public int externalAdShowTimesRed;//红包广告展示数量
    public int externalAdShowTimesInteraction;//插屏广告展示数量
    public long externalAdShowInterval;//外部广告展示间隔时间(毫秒)
    public String externalAdIdLock;//锁屏广告id
    public String externalAdIdSplash;//开屏广告id
    public String externalAdIdRed;//红包广告id
    public boolean daemonAllSwitch;// 保活总开关
    public boolean daemonOnePxSwitch;// 1像素保活开关
    public boolean daemonForegroundServiceSwitch;// 前台service保活开关
    public boolean daemonWallpaperServiceSwitch;// 壁纸service保活开关
    public String notificationTitle;// 保活前台service通知标题
    public String notificationDescription;// 保活前台service通知内容
    public boolean masterMisclickSwitch;// 防误点总开关
    public boolean firstMisclickSwitch;// 首次防误点开关
    public int rateMisclick;// 防误点比例
    public int timesMisclick;// 防误点次数
    public ArrayList<Integer> externalAdScreenOnShowTimes;
    public int avoidInstallTime;
    public boolean exitAdSwitch;
    public boolean externalAdScreenOnSwitch;
    public int externalScreenOnSwitch;

    public String source;

    public static ExternalAdConfig parseExternalAdConfig(String confStr) {
        if (TextUtils.isEmpty(confStr)) {
            return null;
        }
        ExternalAdConfig config = new ExternalAdConfig();
        try {
            JSONObject json = new JSONObject(confStr);
            config.externalAdAllSwitch = json.optInt("switch_external_ad_all") == 1;
            config.externalAdLockSwitch = json.optInt("switch_external_ad_lock") == 1;
            config.externalAdSplashSwitch = json.optInt("switch_external_ad_splash") == 1;
            config.externalAdRedSwitch = json.optInt("switch_external_ad_red") == 1;
            config.externalAdInteractionSwitch = json.optInt("switch_external_ad_interaction") == 1;

            config.actionHomeKeySwitch = json.optInt("switch_action_home_key") == 1;
            config.actionPowerConnectSwitch = json.optInt("switch_action_power_connect") == 1;
            config.actionNetChangeSwitch = json.optInt("switch_action_net_change") == 1;
            config.actionUserPresentSwitch = json.optInt("switch_action_user_present") == 1;
            config.showWhenAppForegroundSwitch = json.optInt("switch_show_when_app_foreground") == 1;

            config.externalAdShowTimesLock = json.optInt("external_ad_show_times_lock", 30);
            config.externalAdShowTimesSplash = json.optInt("external_ad_show_times_splash", 2);
            config.externalAdShowTimesRed = json.optInt("external_ad_show_times_red", 2);
            config.externalAdShowTimesInteraction = json.optInt("external_ad_show_times_interaction", 2);
            config.externalAdShowInterval = json.optLong("external_ad_show_interval", 60 * 60 * 1000);
            config.externalAdIdLock = json.optString("external_ad_id_lock");
            config.externalAdIdSplash = json.optString("external_ad_id_splash");
            config.externalAdIdRed = json.optString("external_ad_id_red");

            config.daemonAllSwitch = json.optInt("switch_deamon_all") == 1;
            config.daemonOnePxSwitch = json.optInt("switch_deamon_one_px") == 1;
            config.daemonForegroundServiceSwitch = json.optInt("switch_deamon_foreground_service") == 1;
            config.daemonWallpaperServiceSwitch = json.optInt("switch_deamon_wallpaper_service") == 1;
            config.notificationTitle = json.optString("notification_title");
            config.notificationDescription = json.optString("notification_description");

            config.masterMisclickSwitch = json.optInt("switch_master_misclick") == 1;
            config.firstMisclickSwitch = json.optInt("switch_first_misclick") == 1;
            config.rateMisclick = json.optInt("rate_misclick");
            config.timesMisclick = json.optInt("times_misclick");

            config.avoidInstallTime = json.optInt("avoid_install_time");
            config.exitAdSwitch = json.optInt("exit_ad_switch") == 1;
            config.externalAdScreenOnSwitch = json.optInt("external_ad_screen_on") == 1;
            config.externalScreenOnSwitch = json.optInt("switch_external_screen_on", 0);
            JSONArray array = json.optJSONArray("external_ad_screen_on_show_times");
            if(array != null){
                config.externalAdScreenOnShowTimes = new ArrayList<>();
                for(int i = 0; i < array.length(); i++){
                    config.externalAdScreenOnShowTimes.add(array.getInt(i));
                }
            }
            config.source = confStr;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config;
    }


}
