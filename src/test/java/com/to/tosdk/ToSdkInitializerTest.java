/*
 * Runs the ad SDK's entry points against the AdServer registered in setUp and checks what that
 * server logged and what the SDK's static state holds afterwards. The entry points are
 * ToSdkInitializer.init with the example game's config, then ToSdkHelper and ToSdkDotHelper calls.
 * setUp resets static state that one test would otherwise hand to the next: ActivityStackManager's
 * startedActivities, the OAID and HeartBeat's executor. Each test calls settle() after a call that
 * reaches the server and before asserting on it. reports(eventId) picks the reports that the
 * assertions read out of AdServer's list.
 */
package com.to.tosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.example.game.ExampleGameApplication;
import com.to.base.ActivityStackManager;
import com.to.base.common.CrypUtils;
import com.to.base.common.TLog;
import com.to.base.config.AdConfigLoader;
import com.to.base.network2.HttpCallback2;
import com.to.base.network2.SdkApi;
import com.to.base.network2.UserInfo;
import com.to.base.runtime.AdConfigHelper;
import com.to.base.runtime.AdConfigStore;
import com.to.base.runtime.HeartBeat;
import com.to.base.runtime.SdkManager;
import com.to.base.user.AppConfigManager;
import com.to.stub.AdServer;
import com.to.stub.StubTest;
import com.turing.sdk.TuringSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The ad part as the example game starts it (ToSdkInitializer.init after the stand-in server is up)
 * and as a game calls ToSdkHelper / ToSdkDotHelper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToSdkInitializerTest extends StubTest {

    Application app;
    /**
     * The server answering testapi.ad-service.example; its requests, reports and feedback lists
     * are what the assertions read.
     */
    AdServer ad;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ad = server.host("testapi.ad-service.example");
        // Logging is off by default; the first test turns it on so that its appKey error reaches
        // ShadowLog.
        TLog.setIsShowLog(false);
        // The field is static (it is set on null), so activities from an earlier test would
        // otherwise still count as started here.
        Field started = ActivityStackManager.class.getDeclaredField("startedActivities");
        started.setAccessible(true);
        started.set(null, null);
        SdkApi.setOaid(null);
        // Another test's start may have left the heartbeat running: stop it so init starts it again.
        ScheduledExecutorService beating = (ScheduledExecutorService) heartbeatExecutor().get(HeartBeat.getInstance());
        if (beating != null) {
            beating.shutdownNow();
        }
        // With the field nulled, the assertNotNull in the heartbeat test proves that init itself
        // set a new executor.
        heartbeatExecutor().set(HeartBeat.getInstance(), null);
    }

    /**
     * Gives reflective access to HeartBeat's private executor field; callers read or write it on
     * HeartBeat.getInstance().
     */
    static Field heartbeatExecutor() throws NoSuchFieldException {
        Field executor = HeartBeat.class.getDeclaredField("executor");
        executor.setAccessible(true);
        return executor;
    }

    /**
     * Starts the SDK with the example game's config, then calls settle() so callers can assert on
     * the server's answers right away.
     */
    void init() {
        ToSdkInitializer.init(app, ExampleGameApplication.config());
        settle();
    }

    /**
     * Returns every report whose eventId matches, in arrival order, or an empty list. The loop
     * runs over a copy of ad.reports, so the server can keep adding to it meanwhile.
     */
    List<Map<String, String>> reports(String eventId) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> report : new ArrayList<>(ad.reports)) {
            if (eventId.equals(report.get("eventId"))) {
                found.add(report);
            }
        }
        return found;
    }

    @Test
    public void initWithoutAppKeyStartsNothingAndWithOneLoadsTheConfigs() {
        TLog.setIsShowLog(true);
        // A config without appKey must be rejected before any request is sent, which is why
        // ad.requests is still empty below.
        ToSdkInitializer.init(app, new ToSdkConfig.Builder().useTestServer(true).build());
        settle();
        assertTrue(ad.requests.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("ToSdk").get(0).msg.contains("appKey不能为空"));

        ToSdkInitializer.init(app, new ToSdkConfig.Builder().appKey("example-ad-key").useTestServer(true)
                .logEnable(true).deviceId("host-device-1").build());
        settle();
        // The deviceId from the config goes out with the first request.
        assertEquals("host-device-1", ad.requests.get(0).get("deviceId"));
        // These match AdServer's defaults: internal_splash_ad_switch 1 reads as true, with an
        // interval of 30, coin range "10,50" and config id "9001" for SPLASH_SCENE.
        assertTrue(AdConfigLoader.getWithdrawConfig().internalSplashAdSwitch);
        assertEquals(30, AdConfigLoader.getWithdrawConfig().internalSplashAdInterval);
        assertEquals("10,50", AdConfigLoader.config.videoClickCoinRange);
        assertEquals("9001", AdConfigHelper.getInstance().getAdConfigList(AdServer.SPLASH_SCENE).get(0).getConfigId());
        // user/sys/info echoes the request's appKey as appId.
        assertEquals("example-ad-key", AppConfigManager.getInstance().getUserInfo().getAppId());
        // The user info is stored encrypted: the raw preference must not show the key, and
        // decrypting it must give back exactly toJson().
        String stored = app.getSharedPreferences("sp_name_withdraw", 0).getString("sp_key_user_info", "");
        assertFalse(stored.contains("example-ad-key"));
        assertEquals(AppConfigManager.getInstance().getUserInfo().toJson(), CrypUtils.decrypt(stored));
        // Red packet info without leftCost is kept when stored.
        UserInfo noCost = UserInfo.fromJson("{\"payUserRedpacketInfoBo\":{\"exchangeRate\":\"10000\"}}");
        assertEquals("10000", UserInfo.fromJson(noCost.toJson()).getPayUserRedpacketInfo().getExchangeRate());
        // This comes from the wxAppId that app/pay/config answers.
        assertEquals("wx0000000000000001", SdkManager.wxAppId);
        assertTrue(ShadowLog.getLogsForTag("ToSdkChecking").get(0).msg.contains("WITHDRAW"));
        // This comes from the documents field of AdServer's toastConfig.
        assertEquals("看完视频领金币", AdConfigStore.adConfig.getDocuments());
    }

    @Test
    public void heartbeatReportsWhileAGameActivityIsStartedOnly() throws Exception {
        init();
        assertNotNull(heartbeatExecutor().get(HeartBeat.getInstance()));
        // setup() takes the activity through start, so it counts as started while the heartbeat
        // runs.
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        // Calling run() directly 30 times stands in for the executor's schedule; the report's b1
        // then reads "30".
        for (int i = 0; i < 30; i++) {
            HeartBeat.getInstance().run();
        }
        settle();
        assertEquals("30", reports("1000000037").get(0).get("b1"));

        game.pause().stop();
        // Clearing the reports here means the assertion below sees only reports from the runs
        // after the stop.
        ad.reports.clear();
        for (int i = 0; i < 30; i++) {
            HeartBeat.getInstance().run();
        }
        settle();
        assertTrue(reports("1000000037").isEmpty());
    }

    @Test
    public void helperCallsReachTheServerAndTheStandIns() {
        init();
        assertTrue(ToSdkHelper.isLocalNewUserIn24Hours());

        final List<String> answers = new ArrayList<>();
        // Records each outcome in answers. onSuccess checks only that the time lies above a fixed
        // bound, because the server answers System.currentTimeMillis().
        ToSdkHelper.GetServerTimeCallback time = new ToSdkHelper.GetServerTimeCallback() {
            @Override
            public void onSuccess(long timeMills) {
                answers.add("time " + (timeMills > 1_600_000_000_000L));
            }

            @Override
            public void onFailure(int resultCode, String resultBody) {
                answers.add("fail " + resultCode);
            }
        };
        ToSdkHelper.getServerTime(time);
        settle();
        // With serverTime at 0 the sys/time answer carries 0, and the second call must end in
        // onFailure with -999.
        ad.serverTime = 0L;
        ToSdkHelper.getServerTime(time);
        settle();
        // The number matches AdServer's 1\d{10} rule and a code is given, so the bind answers
        // {"phone":...}.
        ToSdkHelper.bindingUserPhoneNum("13800000000", "1234", new ToSdkHelper.BindingUserPhoneNumCallback() {
            @Override
            public void onSuccess(int resultCode, String resultBody) {
                answers.add("bound " + resultBody);
            }

            @Override
            public void onFailure(int resultCode, String resultBody) {
                answers.add("fail " + resultBody);
            }
        });
        // The space and '=' in the content check that it reaches the server unchanged.
        ToSdkHelper.doFeedbackInfo("1", "卡顿 a=b", "qq:1", "{\"a\":1}", new HttpCallback2<String>() {
            @Override
            public void onSuccess(int code, String data) {
                answers.add("feedback " + data);
            }

            @Override
            public void onFailure(int code, String msg) {
                answers.add("fail " + msg);
            }
        });
        // A single settle covers both calls, so their order is not fixed; the asserts use contains
        // for them. Indexes 0 and 1 are fixed because a settle ran after each time call.
        settle();
        assertEquals("time true", answers.get(0));
        assertEquals("fail -999", answers.get(1));
        assertTrue(answers.contains("bound {\"phone\":\"13800000000\"}"));
        assertTrue(answers.contains("feedback {\"id\":1}"));
        assertEquals("卡顿 a=b", ad.feedback.get(0).get("content"));

        Activity game = Robolectric.setupActivity(Activity.class);
        ToSdkHelper.requestAdPermission(game);
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(game).getLastRequestedPermission().requestedPermissions[0]);

        // initTuring passes the config's appKey together with the given user id; both are read
        // back from TuringSdk's static fields.
        ToSdkHelper.initTuring("user-1");
        assertEquals("example-ad-key", TuringSdk.appKey);
        assertEquals("user-1", TuringSdk.userId);
    }

    @Test
    public void adDotSendsTheSceneConfigId() {
        init();
        // The dot never sets a config id. The SDK must look one up from the scene id, so b13 shows
        // the "9001" that ad/scene/list gives for SPLASH_SCENE.
        ToSdkAdDot dot = new ToSdkAdDot();
        dot.setAdAction("9000000041");
        dot.setAdType("10");
        dot.setAdSceneId(AdServer.SPLASH_SCENE);
        dot.setAdPlatform("2");
        dot.setAdPlatformAdId("b600000001");
        dot.setAdTraceId(ToSdkDotHelper.generateAdTraceId());
        ToSdkDotHelper.adDot(dot);
        settle();
        Map<String, String> report = reports("9000000041").get(0);
        assertEquals("9001", report.get("b13"));
        assertEquals(AdServer.SPLASH_SCENE, report.get("b12"));
        assertNotNull(report.get("b11"));
        // The OAID that init fetched goes out with the requests after it.
        assertFalse(TextUtils.isEmpty(ad.requests.get(ad.requests.size() - 1).get("oaid")));
    }
}
