/*
 * Static client for the game service's account, payment and log endpoints. init stores the app and
 * channel ids and picks the base URL, and the setters update the OAID, OAuth token and sydid that
 * later requests read. Each public method fills a map of endpoint parameters and passes it to
 * sendRequest (HttpExecutor.get) or sendRequestWithBody (HttpExecutor.post, with passwords in the
 * body). Both call buildRequestUrl, which joins the base URL, path, shared app and device
 * parameters and endpoint parameters into one encoded query string. init must run before any
 * request, because baseUrl is null until then.
 */
package com.to.game.api;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.to.common.http.HttpCallback;
import com.to.common.http.HttpExecutor;
import com.to.common.AppContext;
import com.to.base.common.DeviceUtils2;
import com.to.game.constant.PayType;
import com.to.sdk.ToRoleInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class GameApi {

    /**
     * init sets this to 1 or 2; afterwards only isTestEnv reads it.
     */
    private static int environment;

    private static String baseUrl;
    private static String appId;
    private static String channelId;
    private static String channel;
    private static String oaid;
    private static String oauthToken;
    /**
     * Sent with every request when non-empty; while it is empty, reportAppOpen asks for one with
     * need_sydid.
     */
    private static String sydid;

    // environment: 1 = test, 2 = production
    public static void init(boolean isDebug, String appId, String channelId, String channel, String sydid) {
        GameApi.appId = appId;
        GameApi.channelId = channelId;
        GameApi.channel = channel;
        GameApi.sydid = sydid;
        environment = isDebug ? 1 : 2;
        // The base URL is fixed here; a later setEnvironment call changes what isTestEnv returns
        // but not where requests go.
        baseUrl = environment == 1 ? "http://testapi.sdk-service.example/" : "https://api.sdk-service.example/";
    }

    public static void setEnvironment(int environment) {
        GameApi.environment = environment;
    }

    public static boolean isTestEnv() {
        return GameApi.environment == 1;
    }

    public static String getChannelId() {
        return channelId;
    }

    /**
     * Takes effect for every request built afterwards, because buildRequestUrl reads the field on
     * each call.
     */
    public static void setOauthToken(String oauthToken) {
        GameApi.oauthToken = oauthToken;
    }

    public static void setOaid(String oaid) {
        GameApi.oaid = oaid;
    }

    public static void setSydid(String sydid) {
        GameApi.sydid = sydid;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getSydid() {
        return sydid;
    }

    // 账号相关
    public static void sendPhoneCode(String phoneNumber,
                                     String codeType,
                                     HttpCallback<String> callback) {
        String url = "user/phone/send_code";
        Map<String, Object> params = new HashMap<>();
        params.put("phone_number", phoneNumber);
        params.put("code_type", codeType);
        sendRequest(url, params, callback);
    }

    public static void checkCode(String phoneNumber,
                                 String phoneCode,
                                 String codeType,
                                 HttpCallback<String> callback) {
        String url = "user/phone/check_code";
        Map<String, Object> params = new HashMap<>();
        params.put("phone_number", phoneNumber);
        params.put("phone_code", phoneCode);
        params.put("code_type", codeType);
        sendRequest(url, params, callback);
    }

    public static void nameAuth(String realName,
                                String idNumber,
                                HttpCallback<String> callback) {
        String url = "user/user/name_auth";
        Map<String, Object> params = new HashMap<>();
        params.put("real_name", realName);
        params.put("id_number", idNumber);
        sendRequest(url, params, callback);
    }

    public static void deleteAccount(String oauthToken,
                                     HttpCallback<String> callback) {
        String url = "user/user/delete";
        Map<String, Object> params = new HashMap<>();
        // This argument is appended as oauth_token after the shared parameters, so when the stored
        // token is also set, the query carries oauth_token twice, with the stored one first.
        params.put("oauth_token", oauthToken);
        sendRequest(url, params, callback);
    }

    public static void loginByCode(String phoneNumber, String phoneCode,
                                   HttpCallback<String> callback) {
        String url = "user/phone/login_by_code";
        Map<String, Object> params = new HashMap<>();
        params.put("phone_number", phoneNumber);
        params.put("phone_code", phoneCode);
        sendRequest(url, params, callback);
    }

    public static void loginByAccount(String username, String password,
                                      HttpCallback<String> callback) {
        String url = "user/user/login";
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        // The password goes into the body map while the username stays in the query string.
        Map<String, Object> body = new HashMap<>();
        body.put("pwd", password);
        sendRequestWithBody(url, params, body, callback);
    }

    public static void autoLogin(String autoLoginStr,
                                 HttpCallback<String> callback) {
        String url = "user/user/auto_login";
        Map<String, Object> params = new HashMap<>();
        params.put("auto_login_str", autoLoginStr);
        sendRequest(url, params, callback);
    }

    public static void bindPhone(String phoneNumber, String phoneCode,
                                 HttpCallback<String> callback) {
        String url = "user/phone/bind";
        Map<String, Object> params = new HashMap<>();
        params.put("phone_number", phoneNumber);
        params.put("phone_code", phoneCode);
        sendRequest(url, params, callback);
    }

    public static void changePassword(String changeMethod, String phoneNumber, String phoneCode, String pwd, String oldPwd,
                                      HttpCallback<String> callback) {
        String url = "user/user/change_pwd";
        Map<String, Object> params = new HashMap<>();
        params.put("change_method", changeMethod);
        params.put("phone_number", phoneNumber);
        params.put("phone_code", phoneCode);
        // Both passwords go into the body; the method and phone fields go in the query, where
        // appendParam drops any that are null or empty.
        Map<String, Object> body = new HashMap<>();
        body.put("pwd", pwd);
        body.put("old_pwd", oldPwd);
        sendRequestWithBody(url, params, body, callback);
    }

    public static void registerByPhone(String phoneNumber, String phoneCode, String password,
                                       HttpCallback<String> callback) {
        String url = "user/phone/register";
        Map<String, Object> params = new HashMap<>();
        params.put("phone_number", phoneNumber);
        params.put("phone_code", phoneCode);
        Map<String, Object> body = new HashMap<>();
        body.put("pwd", password);
        sendRequestWithBody(url, params, body, callback);
    }


    public static void register(String username, String password,
                                HttpCallback<String> callback) {
        String url = "user/user/register";
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        //设置临时账号
        params.put("is_tmp", 1);
        Map<String, Object> body = new HashMap<>();
        body.put("pwd", password);
        sendRequestWithBody(url, params, body, callback);
    }

    public static void queryOrderStatus(String orderNum,
                                        HttpCallback<String> callback) {
        String url = "pay/center/get_order_status";
        Map<String, Object> params = new HashMap<>();
        params.put("order_num", orderNum);
        sendRequest(url, params, callback);
    }

    public static void reportAppOpen(HttpCallback<String> callback) {
        String url = "log/app/open";
        Map<String, Object> params = new HashMap<>();
        // need_sydid=1 is added only while no sydid is known, that is, while it is null or empty.
        if(TextUtils.isEmpty(sydid)){
            params.put("need_sydid", 1);
        }
        sendRequest(url, params, callback);
    }

    public static void fetchConfig(HttpCallback<String> callback) {
        String url = "sdk/app/get_conf";
        sendRequest(url, new HashMap<>(), callback);
    }

    public static void createOrder(PayType payType, double money, String itemDesc, String callbackInfo,
                                   HttpCallback<String> callback) {
        String url = "pay/center/create_order";
        Map<String, Object> params = new HashMap<>();
        params.put("pay_type_key", payType.getType());
        // Non-string values are written through toString; for example, a money of 6 becomes
        // money=6.0.
        params.put("money", money);
        params.put("is_web", payType.isWeb());
        // A null or empty description is replaced by a fixed default string, while an empty
        // callbackInfo is omitted entirely.
        params.put("item_desc", TextUtils.isEmpty(itemDesc) ? "充值" : itemDesc);
        if(!TextUtils.isEmpty(callbackInfo)){
            params.put("callback_info",callbackInfo);
        }
        sendRequest(url, params, callback);
    }

    // 登录日志相关
    public static void chooseServer(ToRoleInfo roleInfo,
                                    HttpCallback<String> callback) {
        String url = "log/app/choose_server";
        Map<String, Object> params = new HashMap<>();
        // Reads public fields of roleInfo, so a null roleInfo throws NullPointerException here;
        // the same holds for the other role methods.
        params.put("server_id", roleInfo.serverId);
        sendRequest(url, params, callback);
    }

    public static void createRole(ToRoleInfo roleInfo,
                                  HttpCallback<String> callback) {
        String url = "log/app/create_role";
        Map<String, Object> params = new HashMap<>();
        params.put("server_id", roleInfo.serverId);
        params.put("role_id", roleInfo.roleId);
        params.put("role_name", roleInfo.roleName);
        sendRequest(url, params, callback);
    }

    public static void upgradeRole(ToRoleInfo roleInfo,
                                   HttpCallback<String> callback) {
        String url = "user/role/upgrade_role";
        Map<String, Object> params = new HashMap<>();
        params.put("server_id", roleInfo.serverId);
        params.put("role_id", roleInfo.roleId);
        params.put("role_name", roleInfo.roleName);
        params.put("role_level", roleInfo.roleLevel);
        sendRequest(url, params, callback);
    }

    public static void updateRole(ToRoleInfo roleInfo,
                                  HttpCallback<String> callback) {
        String url = "user/role/update_role";
        Map<String, Object> params = new HashMap<>();
        params.put("server_id", roleInfo.serverId);
        params.put("role_id", roleInfo.roleId);
        params.put("role_name", roleInfo.roleName);
        sendRequest(url, params, callback);
    }

    private static void sendRequest(String url,
                                    Map<String, Object> params,
                                    HttpCallback<String> callback) {
        // Both the relative path and the full URL are passed on to HttpExecutor.get.
        String requestUrl = buildRequestUrl(url, params);
        HttpExecutor.get(url, requestUrl, callback);
    }

    private static void sendRequestWithBody(String url,
                                            Map<String, Object> params, Map<String, Object> body,
                                            HttpCallback<String> callback) {
        String requestUrl = buildRequestUrl(url, params);
        HttpExecutor.post(url, requestUrl, body, callback);
    }

    // 构建网络请求的 URL 和参数
    private static String buildRequestUrl(String url,
                                          Map<String, Object> params) {
        Application application = AppContext.getApplication();
        // The result is the base URL and path, then ?, then the shared parameters in fixed order,
        // then the endpoint parameters in HashMap iteration order, which need not match insertion
        // order.
        StringBuilder queryBuilder = new StringBuilder(buildUrl(url));
        queryBuilder.append("?");
        // Only app_id is written without a leading &. If appId is null or empty it is skipped, and
        // the next parameter still starts with &, giving path?&channel_id=...
        appendParam(queryBuilder, "app_id", appId, true);
        appendParam(queryBuilder, "channel_id", channelId, false);
        appendParam(queryBuilder, "channel", channel, false);
        // DeviceUtils2 is queried on each request; a value that comes back null, or as an empty
        // string, is omitted.
        appendParam(queryBuilder, "did", DeviceUtils2.getDeviceId(application), false);
        appendParam(queryBuilder, "app_version", DeviceUtils2.getVersionCode(application), false);
        appendParam(queryBuilder, "device", Build.MODEL, false);
        appendParam(queryBuilder, "os", "android", false);
        appendParam(queryBuilder, "os_version", DeviceUtils2.getOsVersion(), false);
        appendParam(queryBuilder, "android_id", DeviceUtils2.getAndroidId(application), false);
        appendParam(queryBuilder, "manufacturer", Build.MANUFACTURER, false);
        appendParam(queryBuilder, "mac", DeviceUtils2.getMacAddress(application), false);
        appendParam(queryBuilder, "oaid", oaid, false);
        appendParam(queryBuilder, "oauth_token", oauthToken, false);
        appendParam(queryBuilder, "sydid", sydid, false);
        // An endpoint key equal to a shared key is appended a second time rather than replacing
        // the first.
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                appendParam(queryBuilder, entry.getKey(), entry.getValue(), false);
            }
        }
        return queryBuilder.toString();
    }

    private static String buildUrl(String url) {
        // Before init, baseUrl is null, so string concatenation yields a URL that starts with the
        // text null.
        return baseUrl + url;
    }

    private static void appendParam(StringBuilder builder, String key,
                                    Object value, boolean first) {
        // Null values and empty strings are dropped, and any other object is written through
        // toString.
        if (value == null) {
            return;
        }

        if (value instanceof String) {
            if (TextUtils.isEmpty((String) value)) {
                return;
            }
        }

        if (!first) {
            builder.append("&");
        }

        try {
            // Only the value is form-encoded in UTF-8 (a space becomes +, an & becomes %26), and
            // the key is appended as is. Every Java platform must support UTF-8, so the catch is
            // not reached.
            String encodeValue = URLEncoder.encode(value.toString(), "UTF-8");
            builder.append(key).append("=").append(encodeValue);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
