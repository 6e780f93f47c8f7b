/*
 * Robolectric tests run the ad part's ToSdkInitializer.init with the example game's config against
 * the in-process ad server, then check the splash shown on return from the Home key, the OAID
 * callback, the reward-video toast and the web page activity. The plain Application class is
 * configured, and each test calls init() itself when it needs it. setUp resets the static splash
 * time and cached OAID so that nothing carries over between tests. homeAndBack reproduces leaving
 * with the Home key and coming back, and returns the activity that the return starts, or null.
 */
package com.to.tosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.game.ExampleGameApplication;
import com.to.base.activity.ToWebViewActivity;
import com.to.stub.AdServer;
import com.to.stub.StubTest;
import com.to.tosdk.activity.InternalSplashAdActivity;
import com.to.tosdk.helper.SplashAdHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The ad part's screens and device hooks after ToSdkInitializer.init, as the example game starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdScreensTest extends StubTest {

    Application app;
    /**
     * The ad-service host on this test's server; tests change its scenes and toastConfig before
     * calling init().
     */
    AdServer ad;

    /** A game screen that wants no splash on return. */
    public static class NoSplashActivity extends Activity implements INoInternalSplashAd {
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ad = server.host("testapi.ad-service.example");
        // Static, so reset here: zero counts as no splash shown yet, and the minimum interval
        // between splashes does not hold back the first return.
        SplashAdHelper.lastAdShownTime = 0;
        OaidManager.oaid = null;
    }

    void init() {
        // init fetches the ad config from the ad server; settle waits for the answer before the
        // test goes on.
        ToSdkInitializer.init(app, ExampleGameApplication.config());
        settle();
    }

    /** Home key, then back to the game's screen: what it starts next. */
    Intent homeAndBack(ActivityController<? extends Activity> game) {
        game.pause().stop();
        // The system's close-dialogs broadcast with reason homekey is what the SDK treats as a
        // Home press.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        // Delivers the broadcast before the activity restarts, so the return is seen as coming
        // back from Home.
        shadowOf(Looper.getMainLooper()).idle();
        game.restart().resume();
        // Null when the return started no activity.
        return shadowOf(game.get()).getNextStartedActivity();
    }

    @Test
    public void splashOnReturnShowsThePlaceholderUntilTheCountdownEnds() {
        init();
        Intent next = homeAndBack(Robolectric.buildActivity(Activity.class).setup());
        assertEquals(InternalSplashAdActivity.class.getName(), next.getComponent().getClassName());

        InternalSplashAdActivity splash = Robolectric.buildActivity(InternalSplashAdActivity.class, next).setup().get();
        // One child, the placeholder, fills the container while the countdown runs.
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.count_down_view).getVisibility());
        // Back is consumed, returning true, so the splash cannot be skipped during the countdown.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The splash is still open after 4 s and finishes at 5 s, when the countdown ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noSplashForMarkedScreensNorWithinTheIntervalAndNoAdClosesIt() throws Exception {
        // An empty scenes object means the config gives no splash ad to show.
        ad.scenes = new JSONObject();
        init();
        // Screens that implement INoInternalSplashAd get no splash on return.
        assertNull(homeAndBack(Robolectric.buildActivity(NoSplashActivity.class).setup()));
        SplashAdHelper.lastAdShownTime = System.currentTimeMillis();
        // A splash shown just now is within the interval, so this return starts nothing.
        assertNull(homeAndBack(Robolectric.buildActivity(Activity.class).setup()));

        // Thirty seconds ago lies outside the interval, so this return starts the splash again.
        SplashAdHelper.lastAdShownTime = System.currentTimeMillis() - 30_000;
        Intent next = homeAndBack(Robolectric.buildActivity(Activity.class).setup());
        assertEquals(InternalSplashAdActivity.class.getName(), next.getComponent().getClassName());
        InternalSplashAdActivity splash = Robolectric.buildActivity(InternalSplashAdActivity.class, next).setup().get();
        // With no ad the splash closes at 3 s and leaves the container empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
    }

    @Test
    public void initOaidHandsTheCachedIdAtOnceThenTheFreshOne() {
        final List<String> got = new ArrayList<>();
        OaidManager.OaidCallback callback = new OaidManager.OaidCallback() {
            @Override
            public void onGetOaid(String oaid) {
                got.add(oaid);
            }
        };
        OaidManager.initOaid(app, callback);
        assertEquals(1, got.size());
        // The first call, with nothing cached, gave one id; this call gives the cached id at once
        // and then the fresh one, three in all and all equal.
        OaidManager.initOaid(app, callback);
        assertEquals(3, got.size());
        assertFalse(got.get(0).isEmpty());
        assertEquals(got.get(0), got.get(1));
        assertEquals(got.get(0), got.get(2));
    }

    @Test
    public void rewardVideoToastShowsTheConfigsTextAndIconWhenItSaysSo() throws Exception {
        init();
        ToSdkHelper.showRewardVideoToast();
        settle();
        ToRewardVideoInduceLayout layout = (ToRewardVideoInduceLayout) ShadowToast.getLatestToast().getView();
        // Both the text and the 48-pixel icon come from the ad server's toast config.
        assertEquals("看完视频领金币", layout.textView.getText().toString());
        assertEquals(48, ((BitmapDrawable) layout.iconView.getDrawable()).getBitmap().getWidth());

        // Reset so that the earlier toast is not taken for one from the next call.
        ShadowToast.reset();
        // toastShowStatus 0 in a freshly fetched config means the reward-video toast is not shown
        // at all.
        ad.toastConfig.put("toastShowStatus", 0);
        init();
        ToSdkHelper.showRewardVideoToast();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void webPageShowsTheUrlUnderTheTitleAndBackOrCloseLeaveIt() {
        String url = "http://testapi.ad-service.example/rules.html";
        Intent intent = new Intent(app, ToWebViewActivity.class).putExtra("key_url", url).putExtra("key_title", "提现规则");
        // Each of the two buttons is tried on a fresh page, and either one has to finish it.
        for (int id : new int[]{com.to.base.R.id.iv_back, com.to.base.R.id.iv_close}) {
            ToWebViewActivity page = Robolectric.buildActivity(ToWebViewActivity.class, intent).setup().get();
            assertEquals("提现规则", ((TextView) page.findViewById(com.to.base.R.id.tv_title)).getText().toString());
            WebView web = page.findViewById(com.to.base.R.id.web_view);
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
            // The web view never allows mixed content, so http resources are not loaded into an
            // https page.
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
            page.findViewById(id).performClick();
            assertTrue(page.isFinishing());
        }
    }
}
