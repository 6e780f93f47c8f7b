/*
 * A plain holder for the config response. fromJson fills it one field at a time from a JSON
 * object, and callers read the public fields directly.
 */
package com.to.game.api.result;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The data of sdk/app/get_conf: links, customer-service contacts and the login logo.
 */
public class AppConfigInfo {

    public String privacyUrl;
    public String faqUrl;
    public String qqPubNumUrl;
    public String qqName;
    public String wechatName;
    public String telNum;
    public String centerServiceTimeTips;
    public String loginServiceTimeTips;
    public String loginLogoUrl;

    /**
     * Returns null for empty input or malformed JSON.
     */
    public static AppConfigInfo fromJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            // Text that is not a JSON object throws here, so the method returns null. Keys that
            // are not listed below are ignored.
            JSONObject jsonObject = new JSONObject(jsonString);
            AppConfigInfo result = new AppConfigInfo();
            // optString turns a missing key into an empty string, so after a successful parse no
            // field is null and callers can test with isEmpty.
            result.privacyUrl = jsonObject.optString("privacy_url");
            result.faqUrl = jsonObject.optString("faq_url");
            result.qqPubNumUrl = jsonObject.optString("qq_pub_num_url");
            result.qqName = jsonObject.optString("qq_name");
            result.wechatName = jsonObject.optString("wechat_name");
            result.telNum = jsonObject.optString("tel_num");
            result.centerServiceTimeTips = jsonObject.optString("center_service_time_tips");
            result.loginServiceTimeTips = jsonObject.optString("login_service_time_tips");
            result.loginLogoUrl = jsonObject.optString("login_logo_url");
            // Values are kept exactly as sent. Neither the URLs nor the phone number are checked.
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
