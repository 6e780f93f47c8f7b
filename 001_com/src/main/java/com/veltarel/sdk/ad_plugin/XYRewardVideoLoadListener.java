package com.veltarel.sdk.ad_plugin;

/**
 * The game hears that the rewarded video was loaded.
 */
public interface XYRewardVideoLoadListener {

    void onRewardVideoAdLoad();
}
