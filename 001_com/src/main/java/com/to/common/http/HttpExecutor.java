/*
 * Queues GET and POST requests, both with retries enabled, on a shared pool, and holds the counter
 * and main-thread handler that every request uses.
 */
package com.to.common.http;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class HttpExecutor {

    public static AtomicInteger requestCounter = new AtomicInteger();

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Threads beyond the five core ones are added only once 1024 tasks are queued, and idle extra
     * threads end at once; a task arriving with the queue full and 200 threads busy is rejected
     * with an exception.
     */
    public static ExecutorService executor = new ThreadPoolExecutor(5, 200, 0L,
            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(1024),
            new ThreadFactoryBuilder().setNameFormat("http-pool-%d").build());


    public static void get(String tag, String url, HttpCallback callback) {
        executor.execute(new GetRequest(tag, url, true, callback));
    }

    public static void post(String tag, String url, Map<String, Object> params, HttpCallback callback) {
        executor.execute(new PostRequest(tag, url, params, true, callback));
    }
}
