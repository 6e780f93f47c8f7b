package com.veltarel.sdk.ad_plugin;

/**
 * The game hears the rewarded video's show, the reward it earned and its close.
 */
public interface XYRewardVideoInteractionListener {

    void onAdShow();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

    void onAdClose();
}
