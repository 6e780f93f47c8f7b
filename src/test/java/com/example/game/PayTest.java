/*
 * Robolectric tests take the example game, already logged in by login(), through its pay page and
 * its role reports against the in-process SDK server. payPage has the game start a 6-yuan order
 * and builds ToPayActivity from the intent the game started. order then picks the WeChat or Alipay
 * tab and confirms, and the tests follow up with returns from another app, button taps and the
 * back key. Assertions read the server's orders and requests, the game's last event, toasts and
 * whether the pay activity is finishing. The helpers need this order: login, then payPage, then
 * order.
 */
package com.example.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.to.game.R;
import com.to.game.activity.ToPayActivity;
import com.to.game.activity.ToWebViewActivity;
import com.to.game.dialog.PayQuitConfirmDialog;
import com.to.sdk.ToGameManger;
import com.to.sdk.ToRoleInfo;
import com.to.stub.SdkServer;
import com.to.stub.StubTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * Payment and role reports, each from the example game after a login.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends StubTest {

    /**
     * Set up anew by login() before each test; its game is the activity whose started intents and
     * events are checked.
     */
    private GameDriver driver;

    @Before
    public void login() {
        driver = GameDriver.start();
        driver.registerProposed();
        // Cleared so that the login's onLoginSuccess is not mistaken for a pay event.
        driver.game.lastEvent = null;
    }

    /** The game sells 60 gems for 6 yuan: the pay page it opens, with the back-and-forth of the screen. */
    private ActivityController<ToPayActivity> payPage() {
        driver.game.pay(6, "60 gems", "game-order-1");
        // Robolectric only records the activity the game started, so its intent is replayed into a
        // ToPayActivity built here.
        Intent intent = shadowOf(driver.game).getNextStartedActivity();
        ActivityController<ToPayActivity> page = Robolectric.buildActivity(ToPayActivity.class, intent).setup();
        // Lets any request the pay page starts while it is created finish before the test reads
        // the page.
        settle();
        return page;
    }

    /** Chooses the pay tab and confirms: the order the server made. */
    private SdkServer.Order order(ToPayActivity pay, int tab) {
        tap(pay.findViewById(tab));
        tap(pay.findViewById(R.id.tv_confirm));
        // Exactly one order has to exist at this point; unpaidOrderAsksBeforeLeaving clears
        // sdk.orders before its second call for that reason.
        assertEquals(1, sdk.orders.size());
        return sdk.orders.values().iterator().next();
    }

    private static void tap(View view) {
        // Advances the looper clock 600 ms before each click so that ClickUtils' debounce does not
        // drop taps that follow each other closely.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        settle();
    }

    private Map<String, String> lastRequest() {
        return sdk.requests.get(sdk.requests.size() - 1);
    }

    /** Leaves the pay screen for another app and comes back. */
    private static void awayAndBack(ActivityController<ToPayActivity> page) {
        // Pausing and resuming is what the pay screen sees when the user comes back from the
        // payment app; the resume is when it checks the order status.
        page.pause().resume();
        settle();
    }

    @Test
    public void wechatOpensTheOrderPageAndAsksForTheStatusOnReturn() {
        ActivityController<ToPayActivity> page = payPage();
        ToPayActivity pay = page.get();
        // The amount 6 passed to pay() is shown as the double 6.0.
        assertEquals("6.0", ((TextView) pay.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("60 gems", ((TextView) pay.findViewById(R.id.tv_desc)).getText().toString());
        // WeChat is the tab selected when the page opens.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.wx_pay_selected_bg).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.ali_pay_selected_bg).getVisibility());

        SdkServer.Order order = order(pay, R.id.ll_wx_pay);
        assertEquals("weixin", order.payType);
        assertEquals("game-order-1", order.callbackInfo);
        Intent intent = shadowOf(pay).getNextStartedActivity();
        // The web page that follows is asked to be transparent, so the pay screen stays visible
        // behind it.
        assertTrue(intent.getBooleanExtra("kye_is_transparent", false));
        // The pay screen is paused while the web page is in front, as on a device.
        page.pause();
        ActivityController<ToWebViewActivity> webPage = Robolectric.buildActivity(ToWebViewActivity.class, intent).setup();
        ToWebViewActivity web = webPage.get();
        WebView webView = web.findViewById(R.id.web_view);
        // The web page loads the pay page for this order's number.
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("order_num=" + order.orderNum));
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "weixin://wap/pay?prepay_id=1");
        assertEquals("weixin", shadowOf(web).getNextStartedActivity().getData().getScheme());

        // Back from WeChat: the transparent web page has finished, so the pay screen comes back.
        assertTrue(web.isFinishing());
        // Cleared so that lastRequest below is the status query made when the pay screen resumes.
        sdk.requests.clear();
        // The web page is torn down before the pay screen resumes, in the order Android would do
        // it.
        webPage.pause().stop().destroy();
        page.resume();
        settle();
        assertEquals("/pay/center/get_order_status", lastRequest().get("path"));
        assertEquals(order.orderNum, lastRequest().get("order_num"));
    }

    @Test
    public void alipayHandsTheOrderToTheBillingSdk() throws InterruptedException {
        ToPayActivity pay = payPage().get();
        SdkServer.Order order = order(pay, R.id.ll_ali_pay);
        assertEquals("alipay", order.payType);
        // The order string is recorded off the main thread, so this polls up to 100 times 20 ms,
        // two seconds in all, until PayTask has one.
        for (int i = 0; i < 100 && PayTask.orders.isEmpty(); i++) {
            Thread.sleep(20);
        }
        // The string handed to PayTask joins the order number and the amount 6.0.
        assertEquals("order_num=" + order.orderNum + "&total_amount=6.0", PayTask.orders.get(PayTask.orders.size() - 1));
    }

    @Test
    public void paidOrderReportsSuccessOnceAndFinishedCloses() {
        ActivityController<ToPayActivity> page = payPage();
        ToPayActivity pay = page.get();
        SdkServer.Order order = order(pay, R.id.ll_wx_pay);
        // Marked paid on the server, so the status check on the next return finds it paid.
        sdk.markPaid(order.orderNum);

        awayAndBack(page);
        // The first return after payment reports success to the game.
        assertEquals("onPaySuccess", driver.game.lastEvent);
        driver.game.lastEvent = null;
        // Second return: no request and no event, so success is reported once only.
        sdk.requests.clear();
        awayAndBack(page);
        assertNull(driver.game.lastEvent);
        assertTrue(sdk.requests.isEmpty());

        tap(GameDriver.top(pay).findViewById(R.id.btn_finished));
        // Finishing after a paid order shows the finished toast and closes the page.
        assertEquals(pay.getString(R.string.to_pay_finished), ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void unpaidOrderAsksBeforeLeaving() {
        ActivityController<ToPayActivity> page = payPage();
        ToPayActivity pay = page.get();
        // This order is left unpaid on the server.
        order(pay, R.id.ll_wx_pay);
        awayAndBack(page);

        tap(GameDriver.top(pay).findViewById(R.id.btn_finished));
        // With an unpaid order, finishing opens the quit confirmation instead of closing.
        assertTrue(pay.getSupportFragmentManager().findFragmentByTag("PayQuitConfirmDialog") instanceof PayQuitConfirmDialog);
        tap(GameDriver.top(pay).findViewById(R.id.btn_continue));
        // Continuing keeps the page open and tells the game nothing.
        assertFalse(pay.isFinishing());
        assertNull(driver.game.lastEvent);

        // Cleared because order() asserts that exactly one order exists.
        sdk.orders.clear();
        order(pay, R.id.ll_wx_pay);
        tap(GameDriver.top(pay).findViewById(R.id.btn_finished));
        tap(GameDriver.top(pay).findViewById(R.id.btn_leave));
        assertTrue(pay.isFinishing());
        // Leaving with the order still unpaid closes the page and reports onPayFailed.
        assertEquals("onPayFailed", driver.game.lastEvent);
    }

    @Test
    public void backKeyAndHeaderIconLeaveWithPayFailed() {
        ToPayActivity pay = payPage().get();
        // The back key on a page with no order also closes it with onPayFailed; the header icon
        // below does the same.
        pay.onBackPressed();
        assertTrue(pay.isFinishing());
        assertEquals("onPayFailed", driver.game.lastEvent);

        driver.game.lastEvent = null;
        pay = payPage().get();
        tap(pay.findViewById(R.id.left_iv));
        assertTrue(pay.isFinishing());
        assertEquals("onPayFailed", driver.game.lastEvent);
    }

    @Test
    public void roleReportsSendTheRoleFields() {
        // The serverId 3 matches the argument of uploadChooseServer, so every report carries
        // server_id 3.
        ToRoleInfo role = new ToRoleInfo();
        role.serverId = 3;
        role.roleId = "r42";
        role.roleName = "Knight";
        role.roleLevel = "7";
        // Cleared so that the four reports below are requests 0 to 3 in call order.
        sdk.requests.clear();
        ToGameManger.getInstance().uploadChooseServer(3);
        // A settle after each upload keeps the reports in call order instead of letting them race
        // on the worker pool.
        settle();
        ToGameManger.getInstance().uploadCreateRole(role);
        settle();
        ToGameManger.getInstance().uploadUpgradeRole(role);
        settle();
        ToGameManger.getInstance().uploadUpdateRole(role);
        settle();

        // The token of the one user registered by login().
        String token = sdk.users.values().iterator().next().oauthToken;
        String[] paths = {"/log/app/choose_server", "/log/app/create_role", "/user/role/upgrade_role", "/user/role/update_role"};
        for (int i = 0; i < paths.length; i++) {
            Map<String, String> request = sdk.requests.get(i);
            assertEquals(paths[i], request.get("path"));
            assertEquals("3", request.get("server_id"));
            assertEquals(token, request.get("oauth_token"));
            // choose_server carries only the server id and token, so role fields are checked from
            // the second request on.
            if (i > 0) {
                assertEquals("r42", request.get("role_id"));
                assertEquals("Knight", request.get("role_name"));
            }
        }
        // Only the upgrade report, at index 2, is checked for role_level.
        assertEquals("7", sdk.requests.get(2).get("role_level"));
    }
}
