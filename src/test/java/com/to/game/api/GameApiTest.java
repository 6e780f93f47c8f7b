/*
 * Robolectric tests call GameApi directly against the in-process SDK server and keep each answer
 * in a Recorder. initApi gives AppContext the application, sets up GameApi with app id, channel
 * id, channel and sydid, and clears any OAuth token left by an earlier test. The tests check the
 * common and own parameters the server receives, that callbacks run on the main thread, that an
 * error answered by the server is passed on without a retry, and the retry timing when the server
 * cannot be reached.
 */
package com.to.game.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;

import org.robolectric.RuntimeEnvironment;

import com.to.common.AppContext;
import com.to.common.http.HttpCallback;
import com.to.stub.StubTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameApiTest extends StubTest {

    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty Recorder.
     */
    private final Recorder recorder = new Recorder();

    @Before
    public void initApi() {
        AppContext.getInstance().setApplication(RuntimeEnvironment.getApplication());
        GameApi.init(true, "1001", "2001", "example", "sydid-1");
        GameApi.setOauthToken(null);
    }

    @Test
    public void requestCarriesCommonAndOwnParamsAndAnswersOnMainThread() {
        // The password holds a space and the characters +, &, % and =, which have to be encoded
        // and still reach the server unchanged as pwd.
        GameApi.register("player1", "se cret+1&%=", recorder);
        settle();

        assertTrue(recorder.result, recorder.result.startsWith("success {\"user_id\":\"10001\",\"username\":\"player1\""));
        assertTrue(recorder.onMainThread);
        Map<String, String> request = sdk.requests.get(0);
        assertEquals("/user/user/register", request.get("path"));
        assertEquals("1001", request.get("app_id"));
        assertEquals("2001", request.get("channel_id"));
        assertEquals("example", request.get("channel"));
        assertEquals("android", request.get("os"));
        assertEquals("sydid-1", request.get("sydid"));
        // The example game's start fetched the OAID, and the game SDK signs it in.
        assertFalse(TextUtils.isEmpty(request.get("oaid")));
        assertEquals("player1", request.get("username"));
        // A register call is sent with is_tmp set to 1.
        assertEquals("1", request.get("is_tmp"));
        assertEquals("se cret+1&%=", request.get("pwd"));
    }

    @Test
    public void serverFailureReachesOnFailureWithoutRetry() {
        GameApi.loginByAccount("nobody", "secret", recorder);
        settle();
        // Twenty seconds of looper time would let any retry fire; the count of 1 below shows none
        // does for a server error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        settle();

        assertEquals("failure 0 账号或密码错误", recorder.result);
        assertEquals(1, sdk.requests.size());
    }

    @Test
    public void unreachableServerIsTriedTwiceMoreThenFails() {
        // Nothing listens on port 1: every attempt fails to connect.
        System.setProperty("http.proxyPort", "1");
        GameApi.fetchConfig(recorder);
        settle();
        // The clock is stepped to just before and after each retry: nothing by 4.9 s, the second
        // attempt at 5 s, nothing by 14.9 s, then at 15 s the third attempt fails and onFailure
        // gets code -999.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        settle();
        assertNull(recorder.result);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9900));
        settle();
        assertNull(recorder.result);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
        assertTrue(recorder.result, recorder.result.startsWith("failure -999"));
    }

    /**
     * Keeps only the last callback, as text, and whether it ran on the main looper.
     */
    static class Recorder implements HttpCallback<String> {
        String result;
        boolean onMainThread;

        @Override
        public void onSuccess(int code, String data) {
            result = "success " + data;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailure(int code, String reason) {
            result = "failure " + code + " " + reason;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }
    }
}
