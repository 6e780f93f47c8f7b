/*
 * Holds a toast configuration parsed by fromJson and answers two questions from it: whether some
 * text appears in jsonParam while the config is active, and whether the toast may be clicked.
 */
package com.to.base.network2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:Toast 配置<br>
 */
public class ToastConfig {

    private int toastShowStatus;//:本配置是否生效(1生效，0失效)
    private String appId;
    private String jsonParam;
    private String icon;//: 图标地址
    private String documents;//: 标注信息
    private int toastClickStatus;//: toast是否支持点击(1是，0否)

    /**
     * Returns null for a null or empty body or malformed JSON. Missing status keys read as 0,
     * which leaves the config inactive and not clickable.
     */
    public static ToastConfig fromJson(String body) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(body);
            ToastConfig config = new ToastConfig();
            config.setAppId(object.optString("appId"));
            config.setDocuments(object.optString("documents"));
            config.setIcon(object.optString("icon"));
            config.setJsonParam(object.optString("jsonParam"));
            config.setToastClickStatus(object.optInt("toastClickStatus"));
            config.setToastShowStatus(object.optInt("toastShowStatus"));
            return config;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDocuments() {
        return documents;
    }

    public void setDocuments(String documents) {
        this.documents = documents;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setJsonParam(String jsonParam) {
        this.jsonParam = jsonParam;
    }

    public void setToastClickStatus(int toastClickStatus) {
        this.toastClickStatus = toastClickStatus;
    }

    /**
     * True only when toastShowStatus is 1, jsonParam is non-empty and jsonParam holds doc as a
     * substring. For example, jsonParam "a,b" with doc "b" gives true. The documents field plays
     * no part here.
     */
    public boolean containsDoc(String doc) {
        return (toastShowStatus == 1 && !TextUtils.isEmpty(jsonParam) && jsonParam.contains(doc));
    }

    public void setToastShowStatus(int toastShowStatus) {
        this.toastShowStatus = toastShowStatus;
    }

    /**
     * Only the exact value 1 enables clicks, so a value of 2 acts like 0.
     */
    public boolean isClickEnable() {
        return toastClickStatus == 1;
    }
}
