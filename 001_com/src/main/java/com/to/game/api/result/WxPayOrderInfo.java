package com.to.game.api.result;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A WeChat web order: url is the payment page.
 */
public class WxPayOrderInfo extends BaseOrderInfo {

    public String url;

    /**
     * Returns null for empty input or malformed JSON.
     */
    public static WxPayOrderInfo fromJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            WxPayOrderInfo result = new WxPayOrderInfo();
            result.orderNum = jsonObject.optString("order_num");
            result.url = jsonObject.optString("url");
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
