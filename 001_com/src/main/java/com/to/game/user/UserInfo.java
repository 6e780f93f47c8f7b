/*
 * Holds the logged-in user's account details parsed from a JSON object. fromJson returns null for
 * empty input; otherwise it reads each key with the opt getters, so a missing key leaves an empty
 * string or false. A parse failure is printed and yields an object whose fields keep their Java
 * defaults.
 */
package com.to.game.user;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    public String userId;
    public String userType;
    public String username;
    public String phone;
    public boolean hasPwd;
    public boolean needToBind;
    public String autoLoginStr;//免登录
    public String oauthToken;
    public boolean firstLogin;
    public boolean openNameAuth;
    public boolean needNameAuth;


    /**
     * Null or empty counts as no phone; a missing phone_number key gives an empty string, so this
     * returns false.
     */
    public boolean hasPhone() {
        return !TextUtils.isEmpty(phone);
    }

    public static UserInfo fromJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        UserInfo result = new UserInfo();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            result.userId = jsonObject.optString("user_id");
            result.username = jsonObject.optString("username");
            result.phone = jsonObject.optString("phone_number");
            result.userType = jsonObject.optString("user_type");
            // Integer flags count as true only when exactly 1: has_pwd of 1 gives true, while 0, 2
            // or a missing key gives false. is_first_login alone is read as a boolean.
            result.hasPwd = jsonObject.optInt("has_pwd") == 1;
            result.needToBind = jsonObject.optInt("need_to_bind") == 1;
            result.oauthToken = jsonObject.optString("oauth_token");
            result.autoLoginStr = jsonObject.optString("auto_login_str");
            result.firstLogin = jsonObject.optBoolean("is_first_login");
            result.openNameAuth = jsonObject.optInt("open_name_auth") == 1;
            result.needNameAuth = jsonObject.optInt("need_name_auth") == 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

}
