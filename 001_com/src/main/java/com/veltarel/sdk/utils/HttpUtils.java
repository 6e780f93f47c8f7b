/*
 * Runs a GET off the caller's thread and hands the body text, or null, to a callback. doGetAsyn
 * queues a task on HttpExecutor.executor that calls doGet, and doGet opens the connection and
 * reads the whole body. A non-200 status and any exception both end as null, so the callback
 * cannot tell them apart.
 */
package com.veltarel.sdk.utils;

import com.to.common.http.HttpExecutor;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain GET requests of the channel adapter and the report SDK: the answer's body as text.
 */
public class HttpUtils {

    public interface CallBack {
        void onRequestComplete(String result);
    }

    /**
     * Runs on the SDK's HTTP pool; the callback runs there too, with null when the request failed.
     */
    public static void doGetAsyn(final String url, final CallBack callBack) {
        HttpExecutor.executor.execute(new Runnable() {
            @Override
            public void run() {
                String result = doGet(url);
                if (callBack != null) {
                    callBack.onRequestComplete(result);
                }
            }
        });
    }

    private static String doGet(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Five seconds each for connecting and reading, so an unresponsive host ends in null
            // instead of blocking a pool thread with the connection's default of no timeout.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Only 200 counts: a 204 or a 404 yields null just as a network error does.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The body is held whole in memory and always decoded as UTF-8, whatever charset the
            // response declares.
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including the early null returns.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
