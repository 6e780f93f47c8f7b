/*
 * Reduces the order-status response to one integer, which isSuccess compares to 1.
 */
package com.to.game.api.result;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The data of pay/center/get_order_status.
 */
public class StatusInfo {

    public int status;

    public boolean isSuccess() {
        // Only 1 counts as success. Any other value fails, including the 0 that optInt gives for a
        // missing key.
        return status == 1;
    }

    /**
     * Returns null for empty input or malformed JSON.
     */
    public static StatusInfo fromJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            StatusInfo result = new StatusInfo();
            result.status = new JSONObject(jsonString).optInt("status");
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
