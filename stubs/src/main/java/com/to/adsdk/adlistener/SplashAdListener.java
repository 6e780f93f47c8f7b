package com.to.adsdk.adlistener;

import com.to.ad.ToAdError;
import com.to.ad.ToAdInfo;
import com.to.adsdk.adwrap.SplashAdWrap;

/**
 * STAND-IN for the ad SDK's splash listener (the ad SDK can't be had here).
 */
public interface SplashAdListener {
    void onAdRequest(ToAdInfo adInfo);

    void onAdLoaded(SplashAdWrap splashAdWrap, ToAdInfo adInfo);

    void onAdError(ToAdError adError, ToAdInfo adInfo);

    void onAdDismissed(ToAdInfo adInfo);

    void onAdClicked(ToAdInfo adInfo);

    void onAdShown(ToAdInfo adInfo);

    void onAdCountdownFinished(ToAdInfo adInfo);
}
