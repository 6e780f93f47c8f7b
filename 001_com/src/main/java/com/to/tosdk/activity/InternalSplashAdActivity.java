package com.to.tosdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.to.adsdk.AdInfo;
import com.to.adsdk.AdManager;
import com.to.adsdk.adlistener.SplashAdListener;
import com.to.base.ad.AdSceneManager;
import com.to.base.common.FileUtils;
import com.to.base.common.Logger;
import com.to.base.common.SpHelper;
import com.to.base.ui.widget.CircleCountDownProgressbar;
import com.to.tosdk.R;

/**
 * 默认开屏广告
 *
 */
public class InternalSplashAdActivity extends AppCompatActivity implements SpHelper.MessageListener, SplashAdListener {

    private final SpHelper mHandler = new SpHelper(this);
    private CircleCountDownProgressbar countDownView;
    private ViewGroup adContainer;

    public boolean adShown = false;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, InternalSplashAdActivity.class);
        activity.startActivity(intent);
    }

    private void finishSplash() {
        // Pending retry and timeout messages are cleared so none of them fires after finish().
        mHandler.removeCallbacksAndMessages(null);
        finish();
    }

    private void bindViews() {
        adContainer = findViewById(R.id.splash_container);
        countDownView = findViewById(R.id.count_down_view);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.to_activity_internal_splash);
        bindViews();
        requestSplashAd();
        Message message = new Message();
        message.what = 3;
        // Message 3 is the 3000 ms timeout. If no ad was shown by then, the splash closes.
        mHandler.sendMessageDelayed(message, 3000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed, so no key press dismisses the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleMessage2(Message msg) {
        // Message codes: 1 closes the splash, 2 retries the ad request, 3 checks the timeout.
        switch (msg.what) {
            case 1:
                Logger.i("InternalSplashAdActivity", "MSG_GO_NEXT", "goNext");
                finishSplash();
                break;
            case 2:
                requestSplashAd();
                break;
            case 3:
                if (!adShown) {
                    Logger.i("InternalSplashAdActivity", "MSG_TIME_OUT", "goNext");
                    finishSplash();
                }
                break;
            default:
                break;
        }
    }

    private void requestSplashAd() {
        // The scene id is polled every 250 ms until AdSceneManager has it. The 3000 ms timeout
        // ends polling, so there are about 12 retries at most.
        if (AdSceneManager.getInstance().getAd("6adc94a835bb") != null) {
            loadAd("6adc94a835bb");
        } else {
            Logger.i("InternalSplashAdActivity", "wait adId");
            Message message = new Message();
            message.what = 2;
            mHandler.sendMessageDelayed(message, 250);
        }
    }

    /**
     * The request is sized to the full screen, and this activity receives the ad events as
     * SplashAdListener.
     */
    private void loadAd(String adId) {
        AdInfo info = new AdInfo.Builder()
                .adSceneId(adId)
                .viewWidth(FileUtils.screenWidth)
                .viewHeight(FileUtils.screenHeight)
                .adScene("切换闪屏")
                .build();
        AdManager.getInstance().loadSplashAd(this, info, countDownView, adContainer, this);
        Logger.i("InternalSplashAdActivity", "loadSplashAd", adId);
    }
}
