package com.veltarel.sdk.listener;

import org.json.JSONObject;

/**
 * What the game hears of each VELTAREL call: the platform's answer, or a code and message.
 */
public interface SDKListener {

    void onComplete(JSONObject jsonObject);
}
