package com.to.base.config;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * @Des 激励视频Hook配置
 */
public class HookConfig {
    public boolean hookSwitch;
    public int hookCount;
    public int hookHours;
    public Map<String,String> hookList;

    public static HookConfig parseHookConfig(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        HookConfig config = new HookConfig();
        try {
            JSONObject json = new JSONObject(jsonStr);
            config.hookSwitch = json.optInt("switch_hook") == 1;
            config.hookCount = json.optInt("hook_count");
            config.hookHours = json.optInt("hook_hours");
            JSONObject hookListJson = json.optJSONObject("hook_list");
            if(hookListJson != null){
                Map<String,String> map = new HashMap<>();
                Iterator<String> keys = hookListJson.keys();
                while (keys.hasNext()){
                    String key = keys.next();
                    map.put(key, hookListJson.optString(key));
                }
                config.hookList = map;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config;
    }

}
