package com.to.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * STAND-IN for the ad part's server (testapi.ad-service.example), which can't be had here. It
 * answers SdkApi's endpoints with the envelope {"code":1,"msg":"","data":...} in the shapes that
 * AdConfigLoader, AdConfigHelper and the network2 parsers read. Every request must carry appKey
 * and a sign made as SignUtils makes it with the app key as secret (else code -1). Reports, bound
 * phones and feedback are kept in memory; the configs are fields a test may change.
 */
public class AdServer implements StubServer.Host {

    public static final String SPLASH_SCENE = "6adc94a835bb";

    /** The client config's withdraw part: the internal splash on, 30 s apart. */
    public JSONObject withdrawConfig;
    /** Scene id -> its ad configs. */
    public JSONObject scenes;
    public JSONObject toastConfig;
    /** Every request as it came: "path" plus its parameters. */
    public final List<Map<String, String>> requests = new ArrayList<>();
    public final List<Map<String, String>> reports = new ArrayList<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    /** deviceId -> phone bound there. */
    public final Map<String, String> phones = new LinkedHashMap<>();
    /** The time sys/time answers; null for now. */
    public Long serverTime;

    public AdServer() {
        try {
            withdrawConfig = new JSONObject().put("internal_splash_ad_switch", 1)
                    .put("internal_splash_ad_interval", 30)
                    .put("withdraw_rules_url", "http://testapi.ad-service.example/rules.html");
            scenes = new JSONObject().put(SPLASH_SCENE, new JSONArray().put(new JSONObject()
                    .put("id", "9001").put("adsPlatform", "1").put("newUserAdsId", "b600000001")
                    .put("oldUserAdsId", "b600000002").put("b3", "887000001")));
            toastConfig = new JSONObject().put("appId", "1").put("documents", "看完视频领金币")
                    .put("icon", "http://testapi.ad-service.example/toast_icon.png")
                    .put("jsonParam", "{\"places\":\"reward_video\"}")
                    .put("toastShowStatus", 1).put("toastClickStatus", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String handle(String path, Map<String, String> p) {
        Map<String, String> logged = new LinkedHashMap<>(p);
        logged.put("path", path);
        requests.add(logged);
        try {
            if (p.get("appKey") == null || !sign(p).equals(p.get("sign"))) {
                return SdkServer.fail(-1, "sign error");
            }
            return route(path.startsWith("/") ? path.substring(1) : path, p);
        } catch (JSONException e) {
            return SdkServer.fail(0, e.getMessage());
        }
    }

    private String route(String path, Map<String, String> p) throws JSONException {
        String device = p.containsKey("deviceId") ? p.get("deviceId") : "";
        switch (path) {
            case "client/config":
                return SdkServer.ok(new JSONObject().put("config", new JSONObject()
                        .put("switch_video_coin_guide", 1).put("video_click_coin_range", "10,50")
                        .put("config_withdraw", withdrawConfig)));
            case "ad/scene/list":
                return SdkServer.ok(scenes);
            case "user/sys/info":
                return SdkServer.ok(new JSONObject().put("appId", p.get("appKey"))
                        .put("appUserId", device).put("sysUserId", "u" + Math.abs(device.hashCode()))
                        .put("payUserRedpacketInfoBo", new JSONObject().put("leftGold", "0").put("leftCost", 0)
                                .put("exchangeRate", "10000").put("minAmount", "1")));
            case "app/pay/config":
                return SdkServer.ok(new JSONObject().put("appId", p.get("appKey")).put("companyName", "示例公司")
                        .put("wxAppId", "wx0000000000000001").put("wxAppKey", "example-wx-key"));
            case "app/toast/config":
                return SdkServer.ok(toastConfig);
            case "dot/report":
                reports.add(p);
                return SdkServer.ok(new JSONObject());
            case "user/bind":
                if (p.get("phone") == null || !p.get("phone").matches("1\\d{10}") || p.get("code") == null) {
                    return SdkServer.fail(0, "手机号或验证码有误");
                }
                phones.put(device, p.get("phone"));
                return SdkServer.ok(new JSONObject().put("phone", p.get("phone")));
            case "sys/time":
                return SdkServer.ok(new JSONObject().put("serverTime", serverTime != null ? serverTime : System.currentTimeMillis()));
            case "feedback/submit":
                feedback.add(p);
                return SdkServer.ok(new JSONObject().put("id", feedback.size()));
            default:
                return null;
        }
    }

    /** The reward-video toast's icon: a plain orange square. */
    @Override
    public byte[] file(String path) {
        return "/toast_icon.png".equals(path) ? SdkServer.square(0xF5A623) : null;
    }

    /** SignUtils' rule: sorted non-empty params but sign, then secretKey (the app key); MD5, upper case. */
    static String sign(Map<String, String> p) {
        StringBuilder source = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!e.getValue().isEmpty() && !"sign".equals(e.getKey()) && !"secretKey".equals(e.getKey())) {
                source.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        source.append("secretKey=").append(p.get("appKey"));
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(source.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
