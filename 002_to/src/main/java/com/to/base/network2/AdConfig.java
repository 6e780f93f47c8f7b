/*
 * Holds one ad configuration entry read from a JSON object: an id, a platform value, two slot ids
 * for new and old users, and five generic values stored under the keys b1 to b5. Fields are set
 * only by fromJson. The getters expose several of these fields under more than one name, and
 * getAdsId chooses between the two slot ids using SdkManager.isWithinFirstDay.
 */
package com.to.base.network2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.to.base.runtime.SdkManager;

import org.json.JSONObject;

public class AdConfig {

    /**
     * 唯一id
     */
    private String id;
    private String adsPlatform;
    private String newUserAdsId;
    private String oldUserAdsId;
    private String extra1;
    private String extra2;
    private String extra3;
    private String extra4;
    private String extra5;

    /**
     * Returns null for a null object; otherwise every key is read with optString, so a missing key
     * gives an empty string rather than null.
     */
    public static AdConfig fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        AdConfig adConfig = new AdConfig();
        adConfig.id = json.optString("id");
        adConfig.adsPlatform = json.optString("adsPlatform");
        adConfig.newUserAdsId = json.optString("newUserAdsId");
        adConfig.oldUserAdsId = json.optString("oldUserAdsId");
        // The JSON keys b1 to b5 fill extra1 to extra5 in order.
        adConfig.extra1 = json.optString("b1");
        adConfig.extra2 = json.optString("b2");
        adConfig.extra3 = json.optString("b3");
        adConfig.extra4 = json.optString("b4");
        adConfig.extra5 = json.optString("b5");
        return adConfig;
    }

    public String getId() {
        return id;
    }

    public String getAdsPlatform() {
        return adsPlatform;
    }

    public String getNewUserAdsId() {
        return newUserAdsId;
    }

    public String getOldUserAdsId() {
        return oldUserAdsId;
    }

    /**
     * Returns the same id as getId.
     */
    public String getConfigId() {
        return id;
    }

    /**
     * The ad's kind: "1" is an aggregation platform's slot, other values a single ad source's.
     */
    public String getAdType() {
        return adsPlatform;
    }

    /**
     * The slot id this user is served (see getAdsId).
     */
    public String getAdPlatformAdId() {
        return getAdsId();
    }

    /**
     * The ad source's own slot id (b3).
     */
    public String getAdSourceAdId() {
        return extra3;
    }

    /**
     * A plain setting's type (b1); AdConfigHelper.getValue reads the value of type "1".
     */
    public String getType() {
        return extra1;
    }

    /**
     * A plain setting's value (b2).
     */
    public String getValue() {
        return extra2;
    }

    /**
     * Uses whichever slot id is present when the other is empty; for example, with newUserAdsId
     * "x" and oldUserAdsId "y" it returns "x" within the first day and "y" after it. If both are
     * empty, it returns the empty old id.
     */
    public String getAdsId() {
        if (TextUtils.isEmpty(newUserAdsId)) {
            return oldUserAdsId;
        } else if (TextUtils.isEmpty(oldUserAdsId)) {
            return newUserAdsId;
        } else {
            return SdkManager.isWithinFirstDay() ? newUserAdsId : oldUserAdsId;
        }
    }

    @NonNull
    @Override
    public String toString() {
        // The extra fields are labelled b1 to b5, matching their JSON keys rather than their field
        // names.
        StringBuilder sb = new StringBuilder();
        sb.append("{")
                .append("id:").append(id).append(",")
                .append("adsPlatform:").append(adsPlatform).append(",")
                .append("newUserAdsId:").append(newUserAdsId).append(",")
                .append("oldUserAdsId:").append(oldUserAdsId).append(",")
                .append("b1:").append(extra1).append(",")
                .append("b2:").append(extra2).append(",")
                .append("b3:").append(extra3).append(",")
                .append("b4:").append(extra4).append(",")
                .append("b5:").append(extra5)
                .append("}");
        return sb.toString();
    }
}
