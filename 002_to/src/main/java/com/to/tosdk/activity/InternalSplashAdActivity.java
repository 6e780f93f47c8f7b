/*
 * Shows a full-screen splash ad above the activity that launched it and closes itself once the ad
 * flow ends. onCreate binds the views, starts the ad request and schedules a 3000 ms timeout.
 * requestSplashAd polls every 250 ms until the ad config exists, then loadAd hands the views to
 * AdManager with this activity as listener. Ad callbacks and handler messages all end in
 * finishSplash, which clears the pending messages before finishing. onAdShown records the show
 * time that SplashAdHelper uses to space out launches.
 */
package com.to.tosdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.to.ad.ToAdError;
import com.to.ad.ToAdInfo;
import com.to.adsdk.AdInfo;
import com.to.adsdk.AdManager;
import com.to.adsdk.adlistener.SplashAdListener;
import com.to.adsdk.adwrap.SplashAdWrap;
import com.to.base.runtime.AdConfigHelper;
import com.to.base.common.TLog;
import com.to.base.common.ScreenUtil;
import com.to.base.common.WeakMessageHandler;
import com.to.base.ui.widget.CircleCountDownProgressbar;
import com.to.tosdk.R;
import com.to.tosdk.helper.SplashAdHelper;

public class InternalSplashAdActivity extends AppCompatActivity implements WeakMessageHandler.MessageListener, SplashAdListener {

    /**
     * Message codes handled in handleMsg: close the splash, retry the ad request, and the overall
     * timeout.
     */
    private static final int MSG_GO_NEXT = 1;
    private static final int MSG_REQUEST_AD = 2;
    private static final int MSG_TIME_OUT = 3;

    private final WeakMessageHandler mHandler = new WeakMessageHandler(this);

    private ViewGroup adContainer;
    private CircleCountDownProgressbar countDownView;

    /**
     * Set by onAdShown; once true, the timeout message no longer closes the splash.
     */
    public boolean splashAdShown = false;

    public boolean adShown = false;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, InternalSplashAdActivity.class);
        activity.startActivity(intent);
    }

    private void bindViews() {
        adContainer = findViewById(R.id.splash_container);
        countDownView = findViewById(R.id.count_down_view);
    }

    private void requestSplashAd() {
        String adId = "6adc94a835bb";
        // A null config list means the config has not loaded yet. With retries every 250 ms and
        // the 3000 ms timeout, there are roughly a dozen attempts before the splash gives up.
        if (AdConfigHelper.getInstance().getAdConfigList(adId) != null) {
            loadAd(adId);
        } else {
            // ad config not ready yet, retry shortly
            TLog.d("InternalSplashAdActivity", "wait adId");
            Message message = new Message();
            message.what = MSG_REQUEST_AD;
            mHandler.sendMessageDelayed(message, 250);
        }
    }

    private void loadAd(String adId) {
        AdInfo adInfo = new AdInfo.Builder()
                .adSceneId(adId)
                .viewWidth(ScreenUtil.screenWidth)
                .viewHeight(ScreenUtil.screenHeight)
                .adScene("切换闪屏")
                .build();
        // countDownView and adContainer must already be bound, so bindViews has to run before this
        // call.
        AdManager.getInstance().loadSplashAd(this, adInfo, countDownView, adContainer, this);
        TLog.d("InternalSplashAdActivity", "loadSplashAd", adId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.to_activity_internal_splash);

        bindViews();
        requestSplashAd();
        Message message = new Message();
        message.what = MSG_TIME_OUT;
        // Hard cap: if no ad has been shown within 3000 ms, the splash closes. Once onAdShown sets
        // splashAdShown, this timeout is ignored and dismissal or the countdown end closes the splash.
        mHandler.sendMessageDelayed(message, 3000);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_GO_NEXT: {
                TLog.d("InternalSplashAdActivity", "MSG_GO_NEXT", "goNext");
                finishSplash();
                break;
            }
            case MSG_REQUEST_AD: {
                requestSplashAd();
                break;
            }
            case MSG_TIME_OUT: {
                if (splashAdShown)
                    break;
                TLog.d("InternalSplashAdActivity", "MSG_TIME_OUT", "goNext");
                finishSplash();
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so Back cannot close the splash early.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishSplash() {
        // Passing null removes every pending message, so a queued retry or timeout cannot fire
        // after finish.
        mHandler.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    public void onAdRequest(ToAdInfo adInfo) {
    }

    @Override
    public void onAdLoaded(SplashAdWrap splashAdWrap, ToAdInfo adInfo) {

    }

    @Override
    public void onAdError(ToAdError adError, ToAdInfo adInfo) {
        // On error the splash closes through MSG_GO_NEXT on the handler rather than by calling
        // finishSplash directly.
        Message message = new Message();
        message.what = MSG_GO_NEXT;
        mHandler.sendMessage(message);
    }

    @Override
    public void onAdDismissed(ToAdInfo adInfo) {
        finishSplash();
    }

    @Override
    public void onAdClicked(ToAdInfo adInfo) {
    }

    @Override
    public void onAdShown(ToAdInfo adInfo) {
        splashAdShown = true;
        // The countdown stays hidden until an ad actually shows. When it ends,
        // onAdCountdownFinished closes the splash.
        countDownView.setVisibility(View.VISIBLE);
        countDownView.start();
        // SplashAdHelper compares this timestamp with its configured interval before launching the
        // splash again.
        SplashAdHelper.lastAdShownTime = System.currentTimeMillis();
    }

    @Override
    public void onAdCountdownFinished(ToAdInfo adInfo) {
        finishSplash();
    }
}
