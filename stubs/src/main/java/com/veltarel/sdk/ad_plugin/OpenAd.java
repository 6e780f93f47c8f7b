package com.veltarel.sdk.ad_plugin;

import android.app.Activity;

/**
 * STAND-IN for the ad plugin over the CSJ ad network's rewarded video (not served by any
 * registry). It shows no ad: the rewarded video "loads", "shows", grants the asked reward and
 * closes at once.
 */
public class OpenAd {

    public static void init(Activity activity) {
    }

    public static void openCSJAd(Activity activity, String userID, String rewardName, int rewardAmount,
                                 XYRewardVideoLoadListener loadListener, XYRewardVideoInteractionListener interactionListener) {
        loadListener.onRewardVideoAdLoad();
        interactionListener.onAdShow();
        interactionListener.onRewardVerify(true, rewardAmount, rewardName);
        interactionListener.onAdClose();
    }
}
