package com.to.base.config;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawConfig {
    public String withdrawRulesUrl;//提现规则网址
    public String userAgreementUrl;//用户协议
    public String privatePolicyUrl;//隐私政策
    public boolean internalSplashAdSwitch;//内部开屏广告开关
    public int internalSplashAdInterval = 60;//内部开屏广告展示时间间隔
    public String withdrawTransferTips;//提现页面转账提示文案
    public String withdrawGoneMsg;//退出APP提醒去提现
    public String withdrawSignInMsg;//签到页面提醒去提现

    public String currentLevelText;//当前关卡
    public String targetLevelText;//目标关卡
    public String goPlayGameText;//去玩游戏

    public String levelNotEnoughTitle;//关卡不足标题
    public String levelNotEnoughSubTitle;//关卡不足子标题
    public String levelNotEnoughText;//关卡不足内容
    public String levelNotEnoughBtn;//关卡不足按钮

    public String balanceNotEnoughTitle;//余额不足标题
    public String balanceNotEnoughSubTitle;//余额不足子标题
    public String balanceNotEnoughText;//余额不足内容
    public String balanceNotEnoughBtn;//余额不足按钮

    public String signInNotEnoughTitle;//签到天数不足标题
    public String signInNotEnoughSubTitle;//签到天数不足子标题
    public String signInNotEnoughText;//签到天数不足内容
    public String signInNotEnoughBtn;//签到天数不足按钮

    public String cashRewardCarouselText;//现金奖励轮播文字
    public String cashRewardTips;//现金奖励提示文字

    public static WithdrawConfig parseWithdrawConfig(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        WithdrawConfig config = new WithdrawConfig();
        try {
            JSONObject json = new JSONObject(jsonStr);

            config.withdrawRulesUrl = json.optString("withdraw_rules_url");
            config.userAgreementUrl = json.optString("user_agreement_url");
            config.privatePolicyUrl = json.optString("private_policy_url");
            config.internalSplashAdSwitch = json.optInt("internal_splash_ad_switch") == 1;
            config.internalSplashAdInterval = json.optInt("internal_splash_ad_interval", config.internalSplashAdInterval);
            config.withdrawTransferTips = json.optString("withdraw_transfer_tips");
            config.withdrawGoneMsg = json.optString("withdraw_gone_msg");
            config.withdrawSignInMsg = json.optString("withdraw_sign_in_msg");

            config.currentLevelText = json.optString("current_level_text");
            config.targetLevelText = json.optString("target_level_text");
            config.goPlayGameText = json.optString("go_play_game_text");

            config.levelNotEnoughTitle = json.optString("level_not_enough_title");
            config.levelNotEnoughSubTitle = json.optString("level_not_enough_sub_title");
            config.levelNotEnoughText = json.optString("level_not_enough_text");
            config.levelNotEnoughBtn = json.optString("level_not_enough_btn");

            config.balanceNotEnoughTitle = json.optString("balance_not_enough_title");
            config.balanceNotEnoughSubTitle = json.optString("balance_not_enough_sub_title");
            config.balanceNotEnoughText = json.optString("balance_not_enough_text");
            config.balanceNotEnoughBtn = json.optString("balance_not_enough_btn");

            config.signInNotEnoughTitle = json.optString("sign_in_not_enough_title");
            config.signInNotEnoughSubTitle = json.optString("sign_in_not_enough_sub_title");
            config.signInNotEnoughText = json.optString("sign_in_not_enough_text");
            config.signInNotEnoughBtn = json.optString("sign_in_not_enough_btn");

            config.cashRewardCarouselText = json.optString("cash_reward_carousel_text");
            config.cashRewardTips = json.optString("cash_reward_tips");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config;
    }
}
