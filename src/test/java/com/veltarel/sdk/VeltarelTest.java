/*
 * Plays the example channel game through the VELTAREL adapter against three servers:
 * PlatformServer, ReportServer and the inherited sdk. It checks the platform routes ("r"), the
 * report events ("what") and the answers the game receives. Each flow builds on the previous one.
 * Permissions lead to init (game/setting). Login through ToLoginActivity leads to auth/Authorize
 * and a register or login report. An order then yields a platform order and a startpay report,
 * then ToPayActivity and an SDK order that names the platform order in callbackInfo. After
 * markPaid it yields an order/check and a payment report. The game keeps each answer as "call
 * json" in events and lastEvent, which answer() parses. settle() follows each step that reaches a
 * server.
 */
package com.veltarel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;


import com.example.game.ExampleChannelGameActivity;
import com.example.game.GameDriver;
import com.to.game.R;
import com.to.game.activity.ToLoginActivity;
import com.to.game.activity.ToPayActivity;
import com.to.stub.PlatformServer;
import com.to.stub.ReportServer;
import com.to.stub.SdkServer;
import com.to.stub.StubTest;
import com.umeng.analytics.MobclickAgent;
import com.xy.reportsdk.sdk.ParamsBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VeltarelTest extends StubTest {

    /**
     * These are the four permissions the game asks for at start, in the order the first test
     * expects.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** The SDK server's first registered user: the account that the login screen proposes. */
    private static final String FIRST_USER = "10001";

    private PlatformServer platform;
    private ReportServer report;

    @Before
    public void setUp() {
        platform = server.host("api.game-platform.example");
        report = server.host("report.example");
        // MobclickAgent.events is static; it is cleared so that assertions see only this test's
        // events.
        MobclickAgent.events.clear();
    }

    private ExampleChannelGameActivity startGame(boolean granted) {
        return start(granted).get();
    }

    /**
     * With granted true all four permissions are granted before the activity is built, so the
     * start goes on without waiting. With false the game's request stays open, and the test
     * answers it through onRequestPermissionsResult.
     */
    private ActivityController<ExampleChannelGameActivity> start(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        ActivityController<ExampleChannelGameActivity> game = Robolectric.buildActivity(ExampleChannelGameActivity.class).setup();
        settle();
        return game;
    }

    /** Starts the game and registers the login screen's proposed account as a player would. */
    private ExampleChannelGameActivity loggedInGame() {
        // GameDriver.next gives the ToLoginActivity the game opened; the click on
        // register_login_tv takes the proposed account, FIRST_USER.
        ExampleChannelGameActivity game = startGame(true);
        ToLoginActivity login = GameDriver.next(game, ToLoginActivity.class);
        GameDriver.top(login).findViewById(R.id.register_login_tv).performClick();
        settle();
        return game;
    }

    /**
     * Strips the call name and one space from lastEvent. For example, with "init {\"code\":1,...}"
     * and call "init", substring(5) leaves the JSON.
     */
    private static JSONObject answer(ExampleChannelGameActivity game, String call) throws Exception {
        return new JSONObject(game.lastEvent.substring(call.length() + 1));
    }

    @Test
    public void initAsksPermissionsThenPlatformAndReportsInstallThenStartup() throws Exception {
        ExampleChannelGameActivity game = startGame(false);
        ShadowActivity.PermissionsRequest asked = shadowOf(game).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(asked.requestedPermissions));
        // Before the permissions are answered, nothing reaches the platform and the game has
        // received no answer.
        assertTrue(platform.requests.isEmpty());
        assertTrue(game.events.isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // 0 is PackageManager.PERMISSION_GRANTED for each of the four.
        game.onRequestPermissionsResult(asked.requestCode, PERMISSIONS, new int[]{0, 0, 0, 0});
        settle();
        assertEquals("game/setting", platform.requests.get(0).get("r"));
        assertEquals("3001", platform.requests.get(0).get("game_id"));
        assertEquals("4001", platform.requests.get(0).get("package_id"));
        assertTrue(game.events.contains("init {\"code\":1,\"message\":\"success\",\"result\":{\"game_id\":\"3001\",\"package_id\":\"4001\"}}"));
        // At this point only the install report has gone out; startup follows the phone-permission
        // answer below.
        assertEquals(Arrays.asList("install"), report.whats());
        assertEquals("example-report-key", report.reports.get(0).optString("app_key"));
        // The OAID that the ad part fetched at the game's start goes out with the report.
        assertNotEquals("unknown", report.reports.get(0).getJSONObject("context").getString("oa_id"));

        // Where the package lacks the phone permission, XYTrack asks for it itself with code 1 (Robolectric's
        // package manager always grants it, so the answer is given here): granted, the report goes out.
        game.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        settle();
        assertEquals(Arrays.asList("install", "startup"), report.whats());

        // A second start of the game adds a startup but no further install.
        startGame(true);
        assertEquals(Arrays.asList("install", "startup", "startup"), report.whats());
    }

    @Test
    public void refusedPlatformSettingFailsTheInit() throws Exception {
        // Refusing game/setting turns the platform's code to 0, which the game's init answer shows
        // as message "fail".
        platform.refused = "game/setting";
        ExampleChannelGameActivity game = startGame(false);
        game.onRequestPermissionsResult(shadowOf(game).getLastRequestedPermission().requestCode, PERMISSIONS, new int[]{0, 0, 0, 0});
        settle();
        assertEquals("fail", answer(game, "init").getString("message"));

        // An unreachable platform fails the init too.
        platform.refused = null;
        System.setProperty("http.proxyPort", "1");
        game = startGame(false);
        game.onRequestPermissionsResult(shadowOf(game).getLastRequestedPermission().requestCode, PERMISSIONS, new int[]{0, 0, 0, 0});
        settle();
        assertEquals("fail", answer(game, "init").getString("message"));
    }

    @Test
    public void refusedSubscriberIdStillReportsTheDeviceContext() throws Exception {
        // The report SDK keeps the IMSI it read in a static: start unread, as a fresh process does.
        Field imsi = ParamsBean.class.getDeclaredField("IMSI");
        imsi.setAccessible(true);
        imsi.set(null, "unknown");
        // The TelephonyManager now denies READ_PHONE_STATE, so the subscriber id can't be read;
        // the report must still carry an oa_id.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        startGame(true);
        assertNotEquals("unknown", report.reports.get(0).getJSONObject("context").getString("oa_id"));
    }

    @Test
    public void loginAuthorizesOnPlatformReportsRegisterAndShowsFloatingButton() throws Exception {
        ExampleChannelGameActivity game = loggedInGame();

        PlatformServer.User user = platform.users.get(FIRST_USER);
        // The platform stores the password exactly as the client sent it: "XY" followed by the
        // username.
        assertEquals("XY" + FIRST_USER, user.password);
        JSONObject result = answer(game, "login").getJSONObject("result");
        assertEquals(user.accessToken, result.getString("access_token"));
        assertEquals(user.gameUserId, result.getString("gameuserid"));
        // Index 0 is the report from the start; the login adds this second report.
        assertEquals("register", report.reports.get(1).getString("what"));
        assertEquals(user.gameUserId, report.reports.get(1).getJSONObject("other_params").getString("game_user_id"));
        assertNotNull(game.findViewById(R.id.to_sdk_floating_center));
        // The sign-in goes to analytics with provider TW and the account name.
        assertTrue(MobclickAgent.events.contains("onProfileSignIn TW XY" + FIRST_USER));
    }

    /**
     * Pre-registers FIRST_USER with game user id 777 and the given password, so auth/Authorize
     * finds an existing user. A matching password gives is_new 0; any other password fails the
     * login.
     */
    private PlatformServer.User knownPlatformUser(String password) {
        PlatformServer.User known = new PlatformServer.User();
        known.username = FIRST_USER;
        known.password = password;
        known.gameUserId = "777";
        platform.users.put(FIRST_USER, known);
        return known;
    }

    @Test
    public void knownPlatformUserIsReportedAsLogin() throws Exception {
        knownPlatformUser("XY" + FIRST_USER);
        ExampleChannelGameActivity game = loggedInGame();
        assertEquals(0, answer(game, "login").getJSONObject("result").getInt("is_new"));
        assertEquals("login", report.reports.get(1).getString("what"));
    }

    @Test
    public void refusedPlatformLoginShowsToastAndFails() throws Exception {
        // "other" differs from the "XY10001" the client sends, so the platform refuses the login
        // and only the start's report exists.
        knownPlatformUser("other");
        ExampleChannelGameActivity game = loggedInGame();
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertEquals("fail", answer(game, "login").getString("message"));
        assertEquals(1, report.reports.size());
    }

    @Test
    public void paidOrderIsCheckedOnPlatformAndReportedAsPayment() throws Exception {
        ExampleChannelGameActivity game = loggedInGame();
        // "G1" becomes the platform order's exOrderNo; the startpay report is the third, after the
        // start's and the register.
        game.buy(6, "gems", "G1");
        settle();
        assertEquals("startpay", report.reports.get(2).getString("what"));
        PlatformServer.Order order = platform.orders.values().iterator().next();
        assertEquals("G1", order.exOrderNo);

        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(ToPayActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ToPayActivity> pay = Robolectric.buildActivity(ToPayActivity.class, intent).setup();
        // Idles the main looper for a second so the pay page's delayed main-looper work has run
        // before the clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pay.get().findViewById(R.id.ll_ali_pay).performClick();
        pay.get().findViewById(R.id.tv_confirm).performClick();
        settle();
        // The SDK order's callbackInfo names the platform order, and that is how markPaid reaches
        // it.
        SdkServer.Order sdkOrder = sdk.orders.values().iterator().next();
        assertEquals(order.orderNo, sdkOrder.callbackInfo);

        sdk.markPaid(sdkOrder.orderNum);
        // Pausing and resuming the pay page is followed by the order check and the game's answer,
        // as when a player returns from paying.
        pay.pause().resume();
        settle();
        JSONObject answer = answer(game, "order");
        assertEquals(order.orderNo, answer.getJSONObject("result").getString("order_no"));
        JSONObject payment = report.reports.get(3);
        assertEquals("payment", payment.getString("what"));
        assertEquals(order.orderNo, payment.getJSONObject("other_params").getString("ordernum"));
    }

    private ActivityController<ToPayActivity> payPage(ExampleChannelGameActivity game) {
        Intent intent = shadowOf(game).getNextStartedActivity();
        ActivityController<ToPayActivity> pay = Robolectric.buildActivity(ToPayActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return pay;
    }

    @Test
    public void cancelledPayOrRefusedCheckFailsTheOrderWithoutPaymentReport() throws Exception {
        ExampleChannelGameActivity game = loggedInGame();
        game.buy(6, "gems", "G1");
        settle();
        // Backing out of the pay page fails the order without any check.
        payPage(game).get().onBackPressed();
        settle();
        assertEquals("fail", answer(game, "order").getString("message"));

        // The refused order/check keeps its result, so the failed answer still carries an order_no
        // that exists on the platform, and no payment report goes out.
        platform.refused = "order/check";
        game.buy(6, "gems", "G2");
        settle();
        ActivityController<ToPayActivity> pay = payPage(game);
        pay.get().findViewById(R.id.ll_ali_pay).performClick();
        pay.get().findViewById(R.id.tv_confirm).performClick();
        settle();
        sdk.markPaid(sdk.orders.values().iterator().next().orderNum);
        pay.pause().resume();
        settle();
        JSONObject answer = answer(game, "order");
        assertEquals("fail", answer.getString("message"));
        assertTrue(platform.orders.containsKey(answer.getJSONObject("result").getString("order_no")));
        assertFalse(report.whats().contains("payment"));
    }

    @Test
    public void refusedPlatformOrderShowsItsMessage() throws Exception {
        // Without a login there is no access token, so order/create answers with the message
        // below, which the game shows as a toast.
        ExampleChannelGameActivity game = startGame(true);
        game.buy(6, "gems", "G1");
        settle();
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("fail", answer(game, "order").getString("message"));
        assertTrue(platform.orders.isEmpty());

        // An unreachable platform fails the order too.
        game.lastEvent = null;
        System.setProperty("http.proxyPort", "1");
        game.buy(6, "gems", "G2");
        settle();
        assertEquals("fail", answer(game, "order").getString("message"));
    }

    @Test
    public void roleReportsSendTheStoredLevelAndNameThroughTheSdk() {
        loggedInGame();
        // UpGradeReport and ChangePlayerName pass no level or name. Their requests must carry "12"
        // and "Hero", stored from LoginReport and CreateRoleReport.
        VELTAREL.LoginReport("r1", "Hero", "12", 3, "", 0, 0L, 0L, 0);
        VELTAREL.CreateRoleReport("r1", "3", "", "Hero");
        VELTAREL.UpGradeReport("r1", "3", "");
        VELTAREL.ChangePlayerName("r1", "3", "");
        settle();
        // byPath keeps the last request for each path.
        Map<String, Map<String, String>> byPath = new HashMap<>();
        for (Map<String, String> request : sdk.requests) {
            byPath.put(request.get("path"), request);
        }
        assertEquals("3", byPath.get("/log/app/choose_server").get("server_id"));
        assertEquals("Hero", byPath.get("/log/app/create_role").get("role_name"));
        assertEquals("r1", byPath.get("/log/app/create_role").get("role_id"));
        assertEquals("12", byPath.get("/user/role/upgrade_role").get("role_level"));
        assertEquals("Hero", byPath.get("/user/role/upgrade_role").get("role_name"));
        assertEquals("Hero", byPath.get("/user/role/update_role").get("role_name"));
        assertEquals("3", byPath.get("/user/role/update_role").get("server_id"));
    }

    @Test
    public void openAdReachesTheAdStandInAndPauseReachesAnalytics() {
        ActivityController<ExampleChannelGameActivity> controller = start(true);
        ExampleChannelGameActivity game = controller.get();
        // Clearing the events leaves only the ad's events. The ad runs without settle, so it
        // completes within watchAd.
        game.events.clear();
        game.watchAd("u1");
        assertEquals(Arrays.asList("ad loaded", "ad shown", "ad reward true 10 gold", "ad closed"), game.events);
        controller.pause();
        assertEquals("onPause", MobclickAgent.events.get(MobclickAgent.events.size() - 1));
    }
}
