/*
 * Drives the example game, logged in with a newly registered proposed account before each test,
 * through the floating button and the pages it opens: the menu and edge snapping, the account page
 * with phone binding, real-name submission and password changes, switching account, the
 * customer-service contacts, and the debug page's overrides with account deletion. The helpers
 * share the driver, the account name and the page field. page must be set, by accountPage() or
 * directly, before view, tap, type, status or onAccountPage run, since they all read from it.
 * Assertions compare what the screens show with the account record read through sdk.byName.
 */
package com.example.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.to.common.utils.AppLogger;
import com.to.common.utils.SpUtils2;
import com.to.game.R;
import com.to.game.account.AccountStorage;
import com.to.game.activity.ToCustomerServiceActivity;
import com.to.game.activity.ToDebugActivity;
import com.to.game.activity.ToUserAccountPageActivity;
import com.to.game.activity.ToWebViewActivity;
import com.to.game.api.GameApi;
import com.to.game.config.AppConfigHelper;
import com.to.game.debug.DebugUtils;
import com.to.game.fragment.user.MyAccountPageFragment;
import com.to.game.user.UserInfoManager;
import com.to.stub.StubTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The floating button's jobs, each from the example game after a login. */
@RunWith(RobolectricTestRunner.class)
public class AccountCentreTest extends StubTest {

    private GameDriver driver;
    private String account;
    /**
     * The activity whose topmost fragment view(), tap() and type() search. It is set by
     * accountPage() or directly by a test and is null until then, so using those helpers first
     * throws a NullPointerException inside GameDriver.top.
     */
    private FragmentActivity page;

    @Before
    public void loggedIn() {
        // Clears the static config so no value cached by an earlier test carries into this one.
        AppConfigHelper.config = null;
        driver = GameDriver.start();
        // The name is read from the account field before the tap, so it names the account that
        // register created.
        account = driver.registerProposed();
    }

    private View button() {
        // This is null once the floating view is removed, which switchAccountLogsOut relies on.
        return driver.game.findViewById(R.id.to_sdk_floating_center);
    }

    private void menu(int item) {
        // Waits 600 ms of main-looper time first because GameDriver treats taps closer than half a
        // second as dropped. The item is then looked up inside the floating view, not the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        button().findViewById(item).performClick();
    }

    private ToUserAccountPageActivity accountPage() {
        menu(R.id.ll_personal);
        // next() builds the activity from the intent the game started last, so nothing else may
        // start between the menu tap and this call.
        ToUserAccountPageActivity activity = GameDriver.next(driver.game, ToUserAccountPageActivity.class);
        page = activity;
        return activity;
    }

    private View view(int id) {
        // Only the topmost fragment's view is searched, so after a dialog or step change the ids
        // resolve against the newest one.
        return GameDriver.top(page).findViewById(id);
    }

    private void tap(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view(id).performClick();
        // settle() runs the work the tap queued, so its effects are in place before the caller
        // asserts.
        settle();
    }

    private void type(int id, String text) {
        // Password fields are containers, so when the id names a view that is not a TextView, the
        // inner password_edit_text receives the text.
        View view = view(id);
        ((TextView) (view instanceof TextView ? view : view.findViewById(R.id.password_edit_text))).setText(text);
    }

    private String status(int item) {
        // Each account-page row holds its own status_tv, and this reads the one inside the given
        // row.
        return ((TextView) view(item).findViewById(R.id.status_tv)).getText().toString();
    }

    private boolean onAccountPage() {
        // True only when the account fragment fills the container and is visible, so a sub-flow
        // that merely left it in the back stack does not pass.
        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return shown instanceof MyAccountPageFragment && shown.isVisible();
    }

    private void touch(int action, float x) {
        // Builds the event at x with y fixed at 10 and sends it straight to the floating view.
        // recycle returns it to MotionEvent's pool.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, 10, 0);
        button().dispatchTouchEvent(event);
        event.recycle();
    }

    /** Sends a code of the given type and types the one the stand-in's SMS carried. */
    private void code(String phone, String type) {
        tap(R.id.get_verification_code_tv);
        // Codes are keyed by phone and type joined with a colon, for example 13800000001:bind. A
        // key with no code gives null, and setText(null) leaves the field empty.
        type(R.id.verification_code_et, sdk.codes.get(phone + ":" + type));
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void floatingButtonOpensItsMenuSnapsToAnEdgeAndHalfHides() {
        View button = button();
        View menu = button.findViewById(R.id.ll_container);
        ImageView icon = button.findViewById(R.id.iv_floating);
        // A down and an up at the same x with no move in between count as a tap, which opens the
        // menu.
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_UP, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, menu.getVisibility());

        // A drag from x 10 to x 200, followed by a second of animation, must leave the button
        // flush with the parent's right edge and the menu closed.
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_MOVE, 200);
        touch(MotionEvent.ACTION_UP, 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        View parent = (View) button.getParent();
        assertEquals(parent.getWidth() - button.getWidth(), button.getX(), 0.5f);
        assertEquals(View.GONE, menu.getVisibility());

        // Five more idle seconds with no touch switch the icon to the right-edge hide drawable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(R.drawable.to_ic_floating_hide_right, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void accountPageShowsTheAccountAndItsStatesAndSixTapsOpenTheDebugPage() {
        accountPage();
        // The resource holds a %s placeholder. Replacing it with the account name rebuilds the
        // expected line without calling String.format.
        assertEquals(string(R.string.to_user_account).replace("%s", account), ((TextView) view(R.id.user_account_tv)).getText().toString());
        assertEquals(string(R.string.to_user_account_phone_binding_not), status(R.id.phone_binding_item));
        assertEquals(string(R.string.to_user_account_real_name_auth_not), status(R.id.real_name_auth_item));
        // performClick is called six times with no idling in between, and the sixth click must
        // still start the debug page.
        for (int i = 0; i < 6; i++) {
            view(R.id.game_avatar_iv).performClick();
        }
        assertEquals(ToDebugActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindsAPhoneThenChangesIt() {
        accountPage();
        // The first binding starts from the unbound state. bind() checks the stored phone and the
        // return to the account page.
        tap(R.id.phone_binding_item);
        bind("13800000001");
        assertEquals(string(R.string.to_user_account_phone_binding_done), status(R.id.phone_binding_item));

        tap(R.id.phone_binding_item);
        // Changing a bound phone first verifies the old number with a code of type rebind.
        code("13800000001", "rebind");
        tap(R.id.binding_tv);
        // Back to the verify step and on again: one confirm step, whose bind leads back.
        page.onBackPressed();
        settle();
        // The same rebind code is typed again on the verify step before moving on.
        type(R.id.verification_code_et, sdk.codes.get("13800000001:rebind"));
        tap(R.id.binding_tv);
        // Two entries means one verify step and one confirm step. A confirm step pushed twice by
        // the repeated forward would make three.
        assertEquals(2, page.getSupportFragmentManager().getBackStackEntryCount());
        bind("13800000002");
    }

    /** Binds the phone on the binding page that shows; the account page shows again. */
    private void bind(String phone) {
        // Precondition: a binding page with phone_et is on top of page.
        type(R.id.phone_et, phone);
        code(phone, "bind");
        tap(R.id.binding_tv);
        // The record is looked up by the registered account name and must now hold the new phone.
        assertEquals(phone, sdk.byName(account).phone);
        assertTrue(onAccountPage());
    }

    @Test
    public void realNameSubmitsNameAuth() {
        accountPage();
        tap(R.id.real_name_auth_item);
        type(R.id.name_et, "张三");
        type(R.id.id_card_et, "110101199003070011");
        tap(R.id.auth_tv);
        // Only the id number is checked against the record; the status row below confirms the page
        // took the submission.
        assertEquals("110101199003070011", sdk.byName(account).idNumber);
        assertTrue(onAccountPage());
        assertEquals(string(R.string.to_user_account_real_name_auth_done), status(R.id.real_name_auth_item));
    }

    @Test
    public void findAndChangePassword() {
        // Read before any change, because the generated password is needed as the old password.
        String pwd = sdk.byName(account).pwd;
        accountPage();
        tap(R.id.find_pwd_item);
        // With no phone bound, the find-password row only shows a toast asking to bind first.
        assertEquals(string(R.string.to_common_toast_need_to_binding_phone_first), ShadowToast.getTextOfLatestToast());

        tap(R.id.change_pwd_item);
        type(R.id.old_password_et, pwd);
        type(R.id.new_password_et, "newpwd1");
        type(R.id.confirm_new_password_et, "newpwd2");
        tap(R.id.confirm_tv);
        // Mismatched new and confirm values are refused with a toast. Only the retry with matching
        // values changes the stored pwd.
        assertEquals(string(R.string.to_common_toast_input_new_password_diff), ShadowToast.getTextOfLatestToast());
        type(R.id.confirm_new_password_et, "newpwd1");
        tap(R.id.confirm_tv);
        assertEquals("newpwd1", sdk.byName(account).pwd);
        assertTrue(onAccountPage());

        // Both the record and the cached user info get the phone, so the find-password row refused
        // earlier now goes on to the code step.
        sdk.byName(account).phone = "13800000003";
        UserInfoManager.getInstance().getUserInfo().phone = "13800000003";
        tap(R.id.find_pwd_item);
        code("13800000003", "change_pwd");
        type(R.id.password_et, "newpwd3");
        tap(R.id.confirm_tv);
        assertEquals("newpwd3", sdk.byName(account).pwd);
        assertTrue(onAccountPage());

        // With hasPwd false, the change-password row shows a toast pointing to finding the
        // password instead of opening.
        UserInfoManager.getInstance().getUserInfo().hasPwd = false;
        tap(R.id.change_pwd_item);
        assertEquals(string(R.string.to_common_toast_change_pwd_by_find), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchAccountLogsOut() {
        accountPage();
        tap(R.id.change_account_item);
        // The logout reaches the game's callback, the page finishes, the floating view is removed
        // and the cached user info is cleared.
        assertEquals("onLogout", driver.game.lastEvent);
        assertTrue(page.isFinishing());
        assertNull(button());
        assertNull(UserInfoManager.getInstance().getUserInfo());
    }

    @Test
    public void customerServiceHandsEachContactOn() {
        menu(R.id.ll_service);
        page = GameDriver.next(driver.game, ToCustomerServiceActivity.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.service_qq_item).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.service_wechat_item).getVisibility());
        // Installing both messenger packages lets their taps start an activity; LoginFlowTest
        // shows the QQ tap only toasting without its package.
        shadowOf(page.getPackageManager()).installPackage(pkg("com.tencent.mobileqq"));
        shadowOf(page.getPackageManager()).installPackage(pkg("com.tencent.mm"));

        // The first tap asks for the call permission; granting it places the call.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started(R.id.service_tel_item).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // 10001 must match the request code the page asked with, and a result of 0 equals
        // PackageManager.PERMISSION_GRANTED.
        page.onRequestPermissionsResult(10001, new String[]{Manifest.permission.CALL_PHONE}, new int[]{0});
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        // QQ opens through an mqqwpa URI, and the other messenger through a component in its own
        // package.
        assertTrue(started(R.id.service_qq_item).getDataString().startsWith("mqqwpa://"));
        assertEquals("com.tencent.mm", started(R.id.service_wechat_item).getComponent().getPackageName());
        Intent faq = started(R.id.service_faq_item);
        assertEquals(ToWebViewActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("http://testapi.sdk-service.example/faq.html", faq.getStringExtra("key_url"));
    }

    private Intent started(int item) {
        // Each item tap waits 600 ms and returns the intent the page started, or null if the tap
        // started nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        page.findViewById(item).performClick();
        return shadowOf(page).getNextStartedActivity();
    }

    private static PackageInfo pkg(String name) {
        // Only the package name is set, which is enough for the shadow package manager to list the
        // package as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        return info;
    }

    @Test
    public void debugOverridesAreReadAtTheNextStartAndDeleteAccountClearsTheGameData() {
        ToDebugActivity.start(driver.game);
        page = GameDriver.next(driver.game, ToDebugActivity.class);
        boolean log = AppLogger.isLogEnabled();
        // One press of the server button stores server type 2, checked below. The log button flips
        // logging relative to its value before the press.
        page.findViewById(R.id.server_type_btn).performClick();
        page.findViewById(R.id.log_btn).performClick();
        ((TextView) page.findViewById(R.id.channel_id_et)).setText("2999");
        ((TextView) page.findViewById(R.id.channel_et)).setText("debug");
        page.findViewById(R.id.channel_btn).performClick();
        // The page ends the process two seconds later: the test plays the next start instead.
        page.getWindow().getDecorView().getHandler().removeCallbacksAndMessages(null);
        // The overrides live in this preferences file, and the next start must read them.
        SpUtils2 stored = SpUtils2.getInstance("sp_name_tosdk_debug");
        assertEquals(2, stored.getInt("sp_key_debug_server_type", 0));

        // The start asks for the test environment, yet the stored server type must win, so
        // isTestEnv is false afterwards. Logging is reset to its old value, so only the stored
        // override can flip it.
        GameApi.init(true, "1001", "2001", "example", null);
        AppLogger.setLogEnabled(log);
        driver.game.login();
        settle();
        assertFalse(GameApi.isTestEnv());
        assertEquals(!log, AppLogger.isLogEnabled());
        assertEquals("2999", GameApi.getChannelId());
        assertEquals("debug", GameApi.getChannel());

        // Clears the stored overrides so they do not carry into the relogin and the deletion.
        stored.clear();
        driver.relogin();
        // A one-element array, because the anonymous callback can only write through an
        // effectively final local.
        final String[] result = new String[1];
        DebugUtils.deleteAccount(new DebugUtils.DeleteAccountCallback() {
            @Override
            public void onFailure(int errorCode, String message) {
                result[0] = message;
            }

            @Override
            public void onSuccess(int code, String data) {
                result[0] = "deleted";
            }
        });
        settle();
        // Deletion must remove the account's record and leave no locally stored login account.
        assertEquals("deleted", result[0]);
        assertNull(sdk.byName(account));
        assertTrue(AccountStorage.loadLoginAccounts().isEmpty());
    }
}
