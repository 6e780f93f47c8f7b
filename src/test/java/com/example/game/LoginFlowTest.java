/*
 * Drives the example game's login screen through its dialogs: phone login by code, the
 * phone-binding and real-name prompts that hold back the login callback, finding a password, the
 * customer-service contacts and the privacy page. Each test starts the game anew, sets flags on
 * sdk where a prompt is wanted, and uses shown() to check which fragment is on top. The login
 * result is judged from the game's lastEvent, which stays null while a prompt holds the callback
 * back.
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
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.to.game.R;
import com.to.game.config.AppConfigHelper;
import com.to.game.dialog.CustomerServiceDialogFragment;
import com.to.game.dialog.LoginDialogFragment;
import com.to.game.dialog.UserFindPwdDialogFragment;
import com.to.game.dialog.UserPhoneBindingDialogFragment;
import com.to.game.dialog.UserRealNameAuthDialogFragment;
import com.to.game.dialog.WebViewDialogFragment;
import com.to.game.view.GetVerificationCodeTextView;
import com.to.stub.StubTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest extends StubTest {

    /**
     * One number shared by enterCode and the assertions that read codes and the stored phone.
     */
    private static final String PHONE = "13800138000";

    @Before
    public void freshConfig() {
        // Clears the static config so nothing an earlier test cached carries into this one.
        AppConfigHelper.config = null;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static Fragment shown(GameDriver driver) {
        // The last fragment in the list is the newest dialog. An empty list would throw.
        List<Fragment> fragments = driver.login.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** The game asks for login again and the stored account logs in from the login dialog. */
    private static void loginAgain(GameDriver driver) {
        // Cleared first so a success line from the earlier login cannot satisfy assertLoggedIn.
        driver.game.lastEvent = null;
        driver.relogin();
        driver.click(R.id.login_other_tv);
        driver.click(R.id.login_tv);
    }

    private void assertLoggedIn(GameDriver driver, String account) {
        // The success line carries the user id held on the record, not the account name.
        assertEquals("onLoginSuccess " + sdk.byName(account).userId, driver.game.lastEvent);
    }

    /** Registers the proposed account; the given prompt shows and the login waits for it. */
    private static String registerUntil(GameDriver driver, Class<? extends Fragment> prompt) {
        String account = driver.registerProposed();
        // The prompt must be on top, and the game must not yet have had any login callback.
        assertTrue(prompt.isInstance(shown(driver)));
        assertNull(driver.game.lastEvent);
        return account;
    }

    /** Types the phone, asks for a code of that type and types the code the server sent. */
    private void enterCode(GameDriver driver, String type) {
        driver.type(R.id.phone_et, PHONE);
        driver.click(R.id.get_verification_code_tv);
        // The key must use the same type the page sent the code for, or the lookup gives null.
        driver.type(R.id.verification_code_et, sdk.codes.get(PHONE + ":" + type));
    }

    @Test
    public void phoneLoginByCode() {
        GameDriver driver = GameDriver.start();
        // A malformed number toasts a format error and sends nothing, so the codes map stays
        // empty.
        driver.click(R.id.tab3);
        driver.type(R.id.phone_et, "12345");
        driver.click(R.id.get_verification_code_tv);
        assertEquals(string(R.string.to_common_toast_phone_format_error), ShadowToast.getTextOfLatestToast());
        assertTrue(sdk.codes.isEmpty());

        enterCode(driver, "login");
        // Switching tabs away and back must keep the code button busy: it is not idle, and its
        // text holds a number from 50 to 59.
        driver.click(R.id.tab2);
        driver.click(R.id.tab3);
        GetVerificationCodeTextView codeButton = (GetVerificationCodeTextView) driver.view(R.id.get_verification_code_tv);
        assertFalse(codeButton.isIdle());
        assertTrue(codeButton.getText().toString().matches("5\\d秒后重新发送"));

        // Both fields are typed again on the tab shown after the switch.
        driver.type(R.id.phone_et, PHONE);
        driver.type(R.id.verification_code_et, sdk.codes.get(PHONE + ":login"));
        driver.click(R.id.login_tv);
        // The last request must use the code-login path, so the login went by code and not by
        // password.
        assertEquals("/user/phone/login_by_code", sdk.requests.get(sdk.requests.size() - 1).get("path"));
        assertLoggedIn(driver, PHONE);
    }

    @Test
    public void phoneBindingPromptAfterLogin() {
        sdk.bindPhoneRequired = true;
        GameDriver driver = GameDriver.start();
        String account = registerUntil(driver, UserPhoneBindingDialogFragment.class);
        // Unticked "no more remind", then closed: the login goes on and the prompt comes again.
        driver.click(R.id.no_more_remind_lay);
        driver.click(R.id.back_iv);
        // Closing the prompt lets the held login finish.
        assertLoggedIn(driver, account);

        loginAgain(driver);
        // With no phone on the record and the box unticked, the prompt returns at the next login.
        assertTrue(shown(driver) instanceof UserPhoneBindingDialogFragment);
        enterCode(driver, "bind");
        driver.click(R.id.binding_tv);
        assertEquals(PHONE, sdk.byName(account).phone);
        assertLoggedIn(driver, account);

        // "No more remind" stayed ticked this time: no prompt even without a phone.
        sdk.byName(account).phone = null;
        loginAgain(driver);
        assertLoggedIn(driver, account);
    }

    @Test
    public void realNamePromptOnFirstLogin() {
        sdk.nameAuthOpen = true;
        GameDriver driver = GameDriver.start();
        String account = registerUntil(driver, UserRealNameAuthDialogFragment.class);
        driver.click(R.id.back_iv);
        assertLoggedIn(driver, account);

        // Marks the record as never logged in so the next login is held by the prompt again.
        // Nothing closes it this time, so lastEvent stays null.
        sdk.byName(account).loggedIn = false;
        loginAgain(driver);
        assertNull(driver.game.lastEvent);
        driver.click(R.id.auth_tv);
        // An empty name is refused first.
        assertEquals(string(R.string.to_common_toast_input_real_name), ShadowToast.getTextOfLatestToast());
        driver.type(R.id.name_et, "张三");
        // A ten-character id number is refused for its length, and nothing is stored on the
        // record.
        driver.type(R.id.id_card_et, "1101011990");
        driver.click(R.id.auth_tv);
        assertEquals(string(R.string.to_common_toast_input_id_card_length_error), ShadowToast.getTextOfLatestToast());
        assertNull(sdk.byName(account).realName);

        // An 18-character id number passes, and the name is saved.
        driver.type(R.id.id_card_et, "110101199001011234");
        driver.click(R.id.auth_tv);
        assertEquals("张三", sdk.byName(account).realName);
        assertLoggedIn(driver, account);
    }

    @Test
    public void findPasswordByPhoneCode() {
        GameDriver driver = GameDriver.start();
        String account = driver.registerProposed();
        // The phone is set on the record before relogin, so the next login screen sees an account
        // with a phone.
        sdk.byName(account).phone = PHONE;
        driver.relogin();
        driver.click(R.id.login_other_tv);
        driver.click(R.id.tab2);
        driver.click(R.id.find_pwd_lay);
        assertTrue(shown(driver) instanceof UserFindPwdDialogFragment);
        // Back from finding the password returns to the login dialog rather than leaving the
        // screen.
        driver.click(R.id.back_iv);
        assertTrue(shown(driver) instanceof LoginDialogFragment);

        driver.click(R.id.find_pwd_lay);
        enterCode(driver, "change_pwd");
        driver.type(R.id.password_et, "newpwd1");
        driver.click(R.id.confirm_tv);
        assertEquals("newpwd1", sdk.byName(account).pwd);
        // After the change, the login dialog shows again.
        assertTrue(shown(driver) instanceof LoginDialogFragment);
    }

    @Test
    public void customerServiceFromTheLoginTabs() {
        GameDriver driver = GameDriver.start();
        driver.click(R.id.tab2);
        driver.click(R.id.contact_lay);
        assertTrue(shown(driver) instanceof CustomerServiceDialogFragment);
        assertEquals("客服时间：9:00-21:00", driver.text(R.id.service_time_tv));
        assertEquals("4000000000", driver.text(R.id.tel_tv));
        assertEquals("800000001", driver.text(R.id.qq_public_number_tv));

        driver.click(R.id.tel_lay);
        // The call tap asks for a permission with code 10001, the same code the result is fed back
        // with.
        assertEquals(10001, shadowOf(driver.login).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        driver.login.onRequestPermissionsResult(10001, new String[]{Manifest.permission.CALL_PHONE}, new int[]{0});
        Intent call = shadowOf(driver.login).getNextStartedActivity();
        assertEquals("tel:4000000000", call.getDataString());
        // Cleared so the check below sees only what the QQ tap starts.
        shadowOf(driver.login).clearNextStartedActivities();

        driver.click(R.id.qq_lay);
        // Without the QQ package, the tap only shows a toast and starts nothing.
        assertEquals("您没有安装QQ客户端，请先安装", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(driver.login).getNextStartedActivity());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(driver.login.getPackageManager()).installPackage(qq);
        driver.click(R.id.qq_lay);
        // Once the package is installed, the tap opens a chat URI carrying the number shown in
        // qq_public_number_tv.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000001",
                shadowOf(driver.login).getNextStartedActivity().getDataString());

        driver.click(R.id.back_iv);
        assertTrue(shown(driver) instanceof LoginDialogFragment);
    }

    @Test
    public void agreementOpensThePrivacyPage() {
        GameDriver driver = GameDriver.start();
        driver.click(R.id.agreement_tips_tv);
        assertTrue(shown(driver) instanceof WebViewDialogFragment);
        WebView web = (WebView) driver.view(R.id.web_view);
        // The dialog's WebView must have loaded the privacy page address.
        assertEquals("http://testapi.sdk-service.example/privacy.html", shadowOf(web).getLastLoadedUrl());
        driver.click(R.id.back_iv);
        assertTrue(shown(driver) instanceof LoginDialogFragment);
    }
}
