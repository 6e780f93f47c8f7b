/*
 * Robolectric tests drive the example game's login screens through GameDriver against the
 * in-process SDK server that StubTest starts for each test. They cover registering a proposed or
 * self-chosen account, the agreement tick, account-and-password login, quick login by a stored
 * account, the logo and a dialog dismissed while the config fetch is pending. Each test begins
 * with AppConfigHelper.config cleared, and results are read from the server's recorded users and
 * requests, the game's last event, the latest toast and local storage.
 */
package com.example.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.to.game.R;
import com.to.game.account.AccountStorage;
import com.to.game.config.AppConfigHelper;
import com.to.game.dialog.LoginDialogFragment;
import com.to.game.dialog.LoginQuickDialogFragment;
import com.to.stub.StubTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends StubTest {

    @Before
    public void freshConfig() {
        // The config sits in a static field that outlives a single test, so it is cleared here and
        // a config loaded in an earlier test, with that test's logo and server, is not reused.
        AppConfigHelper.config = null;
    }

    /**
     * Resolves a resource through the Robolectric application, so assertions compare against the
     * same text the SDK puts in its toasts.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void newDeviceRegistersTheProposedAccountAndSavesItsPicture() {
        // Granted up front so that the account picture checked at the end of this test can be
        // written to the public Pictures directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GameDriver driver = GameDriver.start();
        // With the server's default settings the account field is already filled with a proposed
        // name; the next test turns this off through sdk.proposeAccount.
        String proposed = driver.text(R.id.account_et);
        assertFalse(proposed.isEmpty());

        driver.registerProposed();

        // The server's record for that username gives the userId that the game's onLoginSuccess
        // event must carry.
        String userId = sdk.byName(proposed).userId;
        assertEquals("onLoginSuccess " + userId, driver.game.lastEvent);
        // The new account is expected at index 0 of the locally stored login accounts.
        assertEquals(proposed, AccountStorage.loadLoginAccounts().get(0).account);
        assertEquals(string(R.string.to_login_save_account_tips), ShadowToast.getTextOfLatestToast());
        File[] pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertTrue(pictures != null && pictures.length > 0);
        // A successful registration also ends the login activity.
        assertTrue(driver.login.isFinishing());
    }

    @Test
    public void withoutAProposedAccountTheUserRegistersTheirOwn() {
        // With no proposal the field starts empty, so the user types both a name and a password
        // before registering.
        sdk.proposeAccount = false;
        GameDriver driver = GameDriver.start();
        assertEquals("", driver.text(R.id.account_et));
        driver.type(R.id.account_et, "player7");
        driver.type(R.id.pwd_et, "secret7");
        driver.click(R.id.register_login_tv);
        assertEquals("onLoginSuccess " + sdk.byName("player7").userId, driver.game.lastEvent);
    }

    @Test
    public void untickedAgreementSendsNothing() {
        GameDriver driver = GameDriver.start();
        // This click unticks the agreement, so the register attempt that follows has to stop on
        // the device: the toast asks for agreement, no user exists on the server and the game gets
        // no event.
        driver.click(R.id.agreement_iv);
        driver.registerProposed();

        assertEquals(string(R.string.to_login_toast_agreement_agree), ShadowToast.getTextOfLatestToast());
        assertTrue(sdk.users.isEmpty());
        assertNull(driver.game.lastEvent);
    }

    @Test
    public void accountLoginChecksFieldsAndPassword() {
        GameDriver driver = GameDriver.start();
        String account = driver.registerProposed();
        // A known password is put on the server record so that the wrong and the right attempts
        // below can be told apart.
        sdk.byName(account).pwd = "secret1";
        driver.relogin();
        // From the quick-login dialog, the other-login option and then the second tab lead to the
        // account and password form.
        driver.click(R.id.login_other_tv);
        driver.click(R.id.tab2);
        // Request count baseline: a login with the password left empty has to be rejected before
        // any request goes out.
        int before = sdk.requests.size();

        driver.type(R.id.account_et, account);
        driver.click(R.id.login_tv);
        assertEquals(before, sdk.requests.size());
        assertEquals(string(R.string.to_common_toast_input_password), ShadowToast.getTextOfLatestToast());

        driver.type(R.id.pwd_pev, "wrong11");
        driver.click(R.id.login_tv);
        // The wrong password does reach the server, and the server's error message becomes the
        // toast.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

        // Cleared so that the success check below reflects only the third attempt.
        driver.game.lastEvent = null;
        driver.type(R.id.pwd_pev, "secret1");
        driver.click(R.id.login_tv);
        assertEquals("onLoginSuccess " + sdk.byName(account).userId, driver.game.lastEvent);
    }

    @Test
    public void returningDeviceLogsInByStoredAccount() {
        GameDriver driver = GameDriver.start();
        String account = driver.registerProposed();
        driver.game.lastEvent = null;

        // Starting the login again on the same device finds the stored account and opens the
        // quick-login dialog first.
        driver.relogin();
        assertTrue(driver.login.getSupportFragmentManager().getFragments().get(0) instanceof LoginQuickDialogFragment);
        driver.click(R.id.login_other_tv);
        assertTrue(driver.login.getSupportFragmentManager().getFragments().get(0) instanceof LoginDialogFragment);
        Spinner stored = (Spinner) driver.view(R.id.account_spinner);
        // The spinner's selected row names the account stored by the registration above.
        assertEquals(account, ((TextView) stored.getSelectedView().findViewById(R.id.account_tv)).getText().toString());
        driver.click(R.id.login_tv);
        assertEquals("onLoginSuccess " + sdk.byName(account).userId, driver.game.lastEvent);
        // Logging in by the stored account goes through auto_login with its stored auto-login
        // string rather than a password.
        assertEquals("/user/user/auto_login", sdk.requests.get(sdk.requests.size() - 1).get("path"));

        driver.relogin();
        driver.click(R.id.login_other_tv);
        // Changing the server's auto-login string makes the stored one stale, so the next login
        // fails with the password-changed toast.
        sdk.byName(account).autoLoginStr = "changed";
        driver.click(R.id.login_tv);
        assertEquals(string(R.string.to_login_error_pwd_change), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoComesFromTheConfigElseStaysTheBundledOne() {
        GameDriver driver = GameDriver.start();
        // settle lets the logo download finish; a width of 48 shows the image served from the
        // config's logo URL, not the bundled drawable.
        settle();
        ImageView logo = (ImageView) driver.view(R.id.logo_iv);
        assertEquals(48, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());

        AppConfigHelper.config = null;
        // With an empty logo URL in a freshly fetched config, the bundled img_logo stays in the
        // ImageView.
        sdk.logoUrl = "";
        driver = GameDriver.start();
        logo = (ImageView) driver.view(R.id.logo_iv);
        assertEquals(R.drawable.img_logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loginDialogClosedBeforeTheConfigAnswerIsLeftAlone() {
        GameDriver driver = GameDriver.start();
        driver.registerProposed();
        driver.relogin();
        AppConfigHelper.config = null;
        // HTTP is pointed at a proxy port that refuses connections, so the config fetch started by
        // the next click never gets an answer.
        System.setProperty("http.proxyPort", "1");
        driver.click(R.id.login_other_tv);
        DialogFragment dialog = (DialogFragment) driver.login.getSupportFragmentManager().getFragments().get(0);
        dialog.dismiss();
        // The config fetch gets no answer: its 5 s timeout reaches the closed dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The dialog stays detached after the timeout: the late failure does not bring the
        // dismissed dialog back.
        assertFalse(dialog.isAdded());
    }
}
