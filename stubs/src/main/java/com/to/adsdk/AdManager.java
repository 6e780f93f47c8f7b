/*
 * loadSplashAd reports request, load and show synchronously, with no failure path. A skip tap
 * cancels the pending countdown, so only onAdDismissed follows; otherwise onAdCountdownFinished
 * arrives on the main looper.
 */
package com.to.adsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.to.ad.ToAdInfo;
import com.to.adsdk.adlistener.SplashAdListener;
import com.to.adsdk.adwrap.SplashAdWrap;

/**
 * STAND-IN for the ad SDK (it can't be had here). A splash request is always filled with a plain
 * grey placeholder that fills the container; the skip view ends it early (dismissed), otherwise
 * the countdown ends after SPLASH_MILLIS.
 */
public class AdManager {

    public static final long SPLASH_MILLIS = 5000;

    private static final AdManager INSTANCE = new AdManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadSplashAd(Activity activity, AdInfo info, View skipView, ViewGroup container,
                             final SplashAdListener listener) {
        final ToAdInfo adInfo = new ToAdInfo(info.getAdSceneId(), info.getAdScene());
        listener.onAdRequest(adInfo);
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(Color.LTGRAY);
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdLoaded(new SplashAdWrap(placeholder), adInfo);
        listener.onAdShown(adInfo);
        final Runnable countdownEnd = new Runnable() {
            @Override
            public void run() {
                listener.onAdCountdownFinished(adInfo);
            }
        };
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(adInfo);
            }
        });
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(countdownEnd);
                listener.onAdDismissed(adInfo);
            }
        });
        handler.postDelayed(countdownEnd, SPLASH_MILLIS);
    }
}
