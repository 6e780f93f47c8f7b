/*
 * Holds a company's profile and contact fields plus a WeChat app id and key, all built from JSON
 * text by fromJson; only the two WeChat fields can be read back through getters.
 */
package com.to.base.network2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:公司信息<br>
 */
public class CompanyInfo {
    /**
     * Each field below is filled from the JSON key of the same name in fromJson.
     */
    private String appId;
    private String companyName;
    private String contactAddress;
    private String contactName;
    private String contactTel;
    private String productName;
    private String wxAppId;
    private String wxAppKey;

    /**
     * Returns null for a null or empty body, and for text that is not a JSON object, after
     * printing the parse error. Otherwise every field is set, and an absent key becomes an empty
     * string through optString, so a body of {} gives an object whose eight fields are all empty
     * strings rather than null.
     */
    public static CompanyInfo fromJson(String body) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            CompanyInfo info = new CompanyInfo();
            JSONObject object = new JSONObject(body);
            info.setAppId(object.optString("appId"));
            info.setCompanyName(object.optString("companyName"));
            info.setContactAddress(object.optString("contactAddress"));
            info.setContactName(object.optString("contactName"));
            info.setContactTel(object.optString("contactTel"));
            info.setProductName(object.optString("productName"));
            info.setWxAppId(object.optString("wxAppId"));
            info.setWxAppKey(object.optString("wxAppKey"));
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public String getWxAppKey() {
        return wxAppKey;
    }

    public void setWxAppKey(String wxAppKey) {
        this.wxAppKey = wxAppKey;
    }
}
