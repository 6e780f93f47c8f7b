package com.to.game.api.result;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An Alipay order: orderInfo is the signed order string that PayTask.payV2 takes.
 */
public class AliPayOrderInfo extends BaseOrderInfo {

    public String orderInfo;

    /**
     * Returns null for empty input or malformed JSON.
     */
    public static AliPayOrderInfo fromJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            AliPayOrderInfo result = new AliPayOrderInfo();
            result.orderNum = jsonObject.optString("order_num");
            result.orderInfo = jsonObject.optString("order_info");
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
