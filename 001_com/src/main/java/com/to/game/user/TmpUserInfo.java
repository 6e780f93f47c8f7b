/*
 * Holds a temporary username and password parsed from JSON. fromJson returns null for null or
 * empty input. Missing keys become empty strings through optString. Malformed JSON is caught and
 * printed, and an object with null fields is still returned.
 */
package com.to.game.user;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TmpUserInfo {

    public String username;
    public String pwd;

    public static TmpUserInfo fromJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        TmpUserInfo result = new TmpUserInfo();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            result.username = jsonObject.optString("username");
            result.pwd = jsonObject.optString("pwd");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

}
