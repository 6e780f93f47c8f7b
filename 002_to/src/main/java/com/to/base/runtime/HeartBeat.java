/*
 * Reports a heartbeat event after each full interval of foreground time. A single-thread executor
 * ticks once a second. Each tick while some activity is started adds one to a counter, and the
 * event is sent when the counter is a multiple of the interval. Foreground state follows the
 * ActivityStackManager callbacks registered in the constructor.
 */
package com.to.base.runtime;

import android.app.Activity;

import com.to.base.ActivityStackManager;
import com.to.base.common.TLog;
import com.to.common.http.ThreadFactoryBuilder;
import com.to.base.network2.EventParams;
import com.to.base.network2.SdkApi;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HeartBeat implements ActivityStackManager.ActivityListener, Runnable {
    private static class SingletonHolder {
        private static final HeartBeat instance = new HeartBeat();
    }

    public static HeartBeat getInstance() {
        return SingletonHolder.instance;
    }

    private ScheduledExecutorService executor;
    /**
     * The interval in seconds. It is also sent as param1 of the event.
     */
    private int intervalSeconds = 30;
    private boolean foreground;
    private long beatCount;
    /**
     * Built on the first upload and reused afterwards, so param1 keeps the interval that was
     * current at that time.
     */
    private EventParams heartBeatRequest;

    private HeartBeat() {
        this.foreground = ActivityStackManager.getInstance().hasStartedActivity();
        ActivityStackManager.getInstance().addListener(this);
    }


    private void upload() {
        if (heartBeatRequest == null) {
            heartBeatRequest = new EventParams.EventParamsBuilder()
                    .setEventId("1000000037")
                    .setParam1(String.valueOf(intervalSeconds))
                    .build();
        }
        SdkApi.reportDotAction("", heartBeatRequest, null);
    }

    /**
     * Only the first call takes effect; later calls log and return, keeping the first interval. An
     * interval of zero or less becomes 30.
     */
    public synchronized void start(int interval) {
        if (executor != null) {
            TLog.d("ToSdk", "ExecutorService already started!");
            return;
        }
        intervalSeconds = interval > 0 ? interval : 30;
        executor = new ScheduledThreadPoolExecutor(1, new ThreadFactoryBuilder().setNameFormat("heart_beat-pool-%d").build());
        // The tick is fixed at one second, and run applies the interval by counting. With an
        // interval of 30, uploads happen at foreground seconds 30, 60 and 90. The first tick runs
        // at once and counts as one.
        executor.scheduleAtFixedRate(this, 0, 1000, TimeUnit.MILLISECONDS);
        TLog.d("ToSdk", "start heart beat, interval = " + interval);
    }


    @Override
    public void onActivityStarted(Activity activity) {
        foreground = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Stays true while another activity is still started.
        foreground = ActivityStackManager.getInstance().hasStartedActivity();
    }

    @Override
    public void run() {
        // Background seconds are skipped, so beatCount counts foreground seconds only.
        if (!foreground) {
            return;
        }
        beatCount++;
        if (beatCount % intervalSeconds == 0) {
            upload();
            TLog.d("ToSdk", "upload heart beat, seconds = " + beatCount);
        }
    }

}
