package com.to.game.api.result;

import android.text.TextUtils;

import com.to.game.user.TmpUserInfo;
import com.to.game.user.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of log/app/open: the device's sydid, the accounts already used on it and a proposed
 * temporary account.
 */
public class AccountListInfo {

    public String sydId;
    public List<UserInfo> userList = new ArrayList<>();
    public TmpUserInfo tmpUser;

    /**
     * Never null: empty or malformed input gives an empty list and no proposed account.
     */
    public static AccountListInfo fromJson(String jsonString) {
        AccountListInfo result = new AccountListInfo();
        if (TextUtils.isEmpty(jsonString)) {
            return result;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            result.sydId = jsonObject.optString("sydid");
            JSONArray users = jsonObject.optJSONArray("user_list");
            if (users != null) {
                for (int i = 0; i < users.length(); i++) {
                    UserInfo userInfo = UserInfo.fromJson(users.optString(i));
                    if (userInfo != null) {
                        result.userList.add(userInfo);
                    }
                }
            }
            JSONObject tmpUser = jsonObject.optJSONObject("tmp_user");
            if (tmpUser != null) {
                result.tmpUser = TmpUserInfo.fromJson(tmpUser.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
