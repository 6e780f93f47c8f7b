/*
 * Serves lists of AdConfig entries by key from two levels: an in-memory LruCache of parsed lists
 * in front of the "sp_name_tosdk_ad_config" preferences, which hold one raw JSON array string per
 * key. refresh fetches the whole key-to-array map from the server and replaces the stored data. A
 * failed or unparsable reply sets needRefresh. After that, a lookup that returns null starts
 * another fetch, at most once a minute. getValue returns the value of the first entry of type "1".
 */
package com.to.base.runtime;

import android.text.TextUtils;
import android.util.LruCache;

import com.to.common.utils.SpUtils2;
import com.to.base.common.TLog;
import com.to.base.network2.AdConfig;
import com.to.base.network2.HttpCallback2;
import com.to.base.network2.SdkApi;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigHelper {

    static class SingletonHolder {
        private static final AdConfigHelper instance = new AdConfigHelper();
    }

    public static AdConfigHelper getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Capacity counts entries, so at most 20 keys stay parsed. An evicted key is parsed again from
     * preferences on its next lookup.
     */
    private LruCache<String, LinkedList<AdConfig>> cache = new LruCache<>(20);
    /**
     * Records for each key whether its list came from a base key (true) or from its own array
     * (false).
     */
    private Map<String, Boolean> loaded = new HashMap<>();
    private boolean needRefresh;
    private long lastRefreshTime;

    /**
     * needRefresh is set only after a failed or rejected fetch. For example, a miss 30 s after
     * such a fetch does nothing, while a miss at 61 s fetches again.
     */
    private void refreshIfStale() {
        if (needRefresh) {
            if (System.currentTimeMillis() - lastRefreshTime > 60000) {
                refresh();
            }
        }
    }

    /**
     * Returns an empty string when the key has no list or no entry of the given type. The first
     * match in list order wins.
     */
    private String findValue(String key, String type) {
        String result = "";
        LinkedList<AdConfig> queue = getAdConfigList(key);
        if (queue != null) {
            Iterator<AdConfig> it = queue.iterator();
            while (it.hasNext()) {
                AdConfig adConfig = it.next();
                if (adConfig != null && type.equals(adConfig.getType())) {
                    result = adConfig.getValue();
                    break;
                }
            }
        }
        return result;
    }

    public void refresh() {
        // Stamped before the request goes out, so misses that happen while it is in flight are
        // throttled too.
        lastRefreshTime = System.currentTimeMillis();
        SdkApi.requestPayPlanScene(new HttpCallback2<String>() {
            @Override
            public void onSuccess(int code, String response) {
                // An empty body leaves both needRefresh and the stored data unchanged.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        // The stored configs are replaced only by a reply that parses.
                        JSONObject jsonObject = new JSONObject(response);
                        needRefresh = false;
                        // Preferences, the parsed cache and the loaded map are all cleared before
                        // the new keys are written. No key from an earlier reply survives, and no
                        // old parsed list hides the new data.
                        SpUtils2 helper = SpUtils2.getSp("sp_name_tosdk_ad_config");
                        helper.clear();
                        cache.evictAll();
                        loaded.clear();
                        Iterator<String> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // Each top-level value is stored as text. optString turns a nested
                            // array into its JSON string, which getAdConfigList later parses back.
                            String value = jsonObject.optString(key);
                            helper.putString(key, value);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        needRefresh = true;
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String response) {
                needRefresh = true;
            }
        });
    }


    public LinkedList<AdConfig> getAdConfigList(String key) {
        LinkedList<AdConfig> configs = null;
        // An empty key skips both levels and returns null.
        if (!TextUtils.isEmpty(key)) {
            configs = cache.get(key);
            if (configs == null) {
                SpUtils2 helper = SpUtils2.getSp("sp_name_tosdk_ad_config");
                String value = helper.getString(key);
                if (!TextUtils.isEmpty(value)) {
                    try {
                        JSONArray array = new JSONArray(value);
                        int size = array.length();
                        if (size > 0) {
                            JSONObject first = array.getJSONObject(0);
                            // the first entry may point to another key whose list is reused
                            String baseKey = first.optString("b5");
                            // The text "null", as optString gives for a JSON null, counts as
                            // having no base key.
                            if (!TextUtils.isEmpty(baseKey) && !"null".equals(baseKey)) {
                                configs = getAdConfigList(baseKey);
                            }
                            // The base key's list is used only if it is non-empty. Otherwise this
                            // key's own array is parsed; for example, a base key with nothing
                            // stored returns null and falls through to here.
                            if (configs == null || configs.isEmpty()) {
                                loaded.put(key, false);
                                configs = new LinkedList<>();
                                for (int i = 0; i < size; i++) {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    if (jsonObject != null) {
                                        AdConfig adConfig = AdConfig.fromJson(jsonObject);
                                        if (adConfig != null) {
                                            configs.add(adConfig);
                                        }
                                    }
                                }
                            } else {
                                loaded.put(key, true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Empty results are not cached, so each later lookup of that key reads preferences
                // again.
                if (configs != null && !configs.isEmpty()) {
                    cache.put(key, configs);
                }
            }
        }
        // Only a null result can start a refresh. An empty list, for instance one where every
        // fromJson call returned null, does not.
        if (configs == null) {
            refreshIfStale();
        }
        if (TLog.isShowLog()) {
            if (configs == null) {
                TLog.d("ToSdk", "AdConfigHelper", "getAdConfigList", key, "no matching AdConfigList");
            } else {
                TLog.d("ToSdk", "AdConfigHelper", "getAdConfigList", key, configs.toString());
            }
        }
        return configs;
    }

    /**
     * Same as findValue with type "1".
     */
    public String getValue(String key) {
        return findValue(key, "1");
    }

}
