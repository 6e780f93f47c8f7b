package com.to.base.network2;

import android.app.Application;
import android.text.TextUtils;

import com.to.base.ActivityStackManager;
import com.to.base.common.DeviceUtils2;
import com.to.common.http.HttpCallback;
import com.to.common.http.HttpExecutor;
import com.to.tosdk.ToSdkConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Static client of the ad part's server, like GameApi for the game part. init() chooses the test
 * or production server from the config; every request carries the app key, channel and device,
 * and is signed with SignUtils under the app key. The server answers {"code":1,"msg":"","data":...}
 * and the callbacks get data (or the failing code and msg) on the main thread.
 */
public class SdkApi {

    private static String baseUrl;
    private static String appKey;
    private static String channel;
    private static String oaid;
    private static String deviceId;

    public static void init(ToSdkConfig config) {
        appKey = config.appKey;
        channel = config.channel;
        deviceId = config.deviceId;
        baseUrl = config.useTestServer ? "http://testapi.ad-service.example/" : "https://api.ad-service.example/";
    }

    public static void setOaid(String oaid) {
        SdkApi.oaid = oaid;
    }

    /**
     * The client config that AdConfigLoader stores; url is its path on the server.
     */
    public static void requestPayOldClientConfig(String url, HttpCallback2<String> callback) {
        send(url, null, callback);
    }

    /**
     * The ad scenes: scene id -> its list of ad configs, as AdConfigHelper keeps them.
     */
    public static void requestPayPlanScene(HttpCallback2<String> callback) {
        send("ad/scene/list", null, callback);
    }

    public static void requestSysUserInfo(HttpCallback2<String> callback) {
        send("user/sys/info", null, callback);
    }

    public static void requestPayAppConfig(HttpCallback2<String> callback) {
        send("app/pay/config", null, callback);
    }

    public static void requestToastConfig(HttpCallback2<String> callback) {
        send("app/toast/config", null, callback);
    }

    public static void reportDotAction(String userId, EventParams eventParams, HttpCallback2<String> callback) {
        Map<String, Object> params = eventParams.getParams();
        params.put("userId", userId);
        send("dot/report", params, callback);
    }

    public static void bindUserAccount(String phone, String code, HttpCallback2<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        send("user/bind", params, callback);
    }

    public static void requestServerTime(HttpCallback2<String> callback) {
        send("sys/time", null, callback);
    }

    public static void submitFeedback(String userId, String type, String content, String contact,
                                      String jsonParams, HttpCallback2<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("type", type);
        params.put("content", content);
        params.put("contact", contact);
        params.put("jsonParams", jsonParams);
        send("feedback/submit", params, callback);
    }

    private static void send(String path, Map<String, Object> params, final HttpCallback2<String> callback) {
        HttpExecutor.get(path, buildSignedUrl(path, params), new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                if (callback != null) {
                    callback.onSuccess(code, data);
                }
            }

            @Override
            public void onFailure(int code, String reason) {
                if (callback != null) {
                    callback.onFailure(code, reason);
                }
            }
        });
    }

    private static String buildSignedUrl(String path, Map<String, Object> params) {
        Application application = ActivityStackManager.getApplication();
        Map<String, Object> all = new TreeMap<>();
        all.put("appKey", appKey);
        all.put("channel", channel);
        // The host's own device id (ToSdkConfig.Builder.deviceId) goes before the phone's.
        all.put("deviceId", TextUtils.isEmpty(deviceId) ? DeviceUtils2.getDeviceId(application) : deviceId);
        all.put("appVersion", DeviceUtils2.getVersionCode(application));
        all.put("os", "android");
        all.put("osVersion", DeviceUtils2.getOsVersion());
        all.put("oaid", oaid);
        all.put("timestamp", System.currentTimeMillis());
        if (params != null) {
            all.putAll(params);
        }
        // Empty values are neither sent nor signed.
        Iterator<Object> values = all.values().iterator();
        while (values.hasNext()) {
            Object value = values.next();
            if (value == null || TextUtils.isEmpty(value.toString())) {
                values.remove();
            }
        }
        all.put("sign", SignUtils.sign(all, appKey));
        StringBuilder url = new StringBuilder(baseUrl).append(path).append("?");
        for (Map.Entry<String, Object> entry : all.entrySet()) {
            try {
                url.append(entry.getKey()).append("=")
                        .append(URLEncoder.encode(entry.getValue().toString(), "UTF-8")).append("&");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return url.substring(0, url.length() - 1);
    }
}
