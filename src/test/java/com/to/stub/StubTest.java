package com.to.stub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.to.common.http.HttpExecutor;
import com.to.common.utils.ClickUtils;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Base of the Robolectric tests: the stand-in server runs in-process for each test, and settle()
 * lets the SDK's worker threads finish and runs what they posted to the main looper.
 */
public abstract class StubTest {

    protected StubServer server;
    protected SdkServer sdk;

    @Before
    public void startServer() throws Exception {
        // The debounce clock is static while Robolectric's clock starts again in every test.
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        server = new StubServer().start(0);
        sdk = server.host("testapi.sdk-service.example");
    }

    @After
    public void stopServer() {
        settle();
        server.stop();
    }

    /** Waits (5 s at most) until no request is running, running the main looper meanwhile. */
    public static void settle() {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) HttpExecutor.executor;
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while ((executor.getActiveCount() > 0 || !executor.getQueue().isEmpty()
                || executor.getCompletedTaskCount() < executor.getTaskCount()
                || !shadowOf(Looper.getMainLooper()).isIdle())
                && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
