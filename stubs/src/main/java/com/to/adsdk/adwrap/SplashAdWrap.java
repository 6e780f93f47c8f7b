package com.to.adsdk.adwrap;

import android.view.View;

/**
 * STAND-IN for the ad SDK's loaded splash (the ad SDK can't be had here): the view it shows.
 */
public class SplashAdWrap {

    public final View adView;

    public SplashAdWrap(View adView) {
        this.adView = adView;
    }
}
