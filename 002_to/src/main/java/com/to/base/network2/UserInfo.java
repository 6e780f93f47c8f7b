/*
 * Holds a user's account ids, WeChat profile fields and timestamps, plus a nested RedpacketInfo,
 * and converts all of them to and from JSON. fromJson passes the nested payUserRedpacketInfoBo
 * value to RedpacketInfo.fromJson, and toJson embeds RedpacketInfo.toJson output under the same
 * key, so the two classes must agree on that nested format.
 */
package com.to.base.network2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:用户信息<br>
 */
public class UserInfo {

    private String appId;
    private String appUserId;
    private String sysUserId;
    private String wechatHeadImgurl;
    private String wechatNickname;
    private String wechatOpenId;
    private String wechatUnionId;
    private String createdDate;
    private String updatedDate;
    /**
     * Null when the JSON has no payUserRedpacketInfoBo or its content cannot be parsed.
     */
    private RedpacketInfo payUserRedpacketInfo;

    /**
     * Returns null for a null or empty body or for malformed top-level JSON. A missing or
     * malformed nested red-packet value does not fail the whole parse; it only leaves
     * payUserRedpacketInfo null.
     */
    public static UserInfo fromJson(String body) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            UserInfo info = new UserInfo();
            JSONObject object = new JSONObject(body);
            info.setAppId(object.optString("appId"));
            info.setAppUserId(object.optString("appUserId"));
            info.setSysUserId(object.optString("sysUserId"));
            info.setWechatHeadImgurl(object.optString("wechatHeadImgurl"));
            info.setWechatNickname(object.optString("wechatNickname"));
            info.setWechatOpenId(object.optString("wechatOpenId"));
            info.setWechatUnionId(object.optString("wechatUnionId"));
            info.setCreatedDate(object.optString("createdDate"));
            info.setUpdatedDate(object.optString("updatedDate"));
            // optString turns a nested JSON object into its text and returns a plain string value
            // as it is. This line therefore accepts both the object form and the quoted-string
            // form that toJson writes.
            info.setPayUserRedpacketInfo(RedpacketInfo.fromJson(object.optString("payUserRedpacketInfoBo")));

            return info;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public void setWechatHeadImgurl(String wechatHeadImgurl) {
        this.wechatHeadImgurl = wechatHeadImgurl;
    }

    public void setWechatNickname(String wechatNickname) {
        this.wechatNickname = wechatNickname;
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }

    public void setWechatUnionId(String wechatUnionId) {
        this.wechatUnionId = wechatUnionId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public RedpacketInfo getPayUserRedpacketInfo() {
        return payUserRedpacketInfo;
    }

    public void setPayUserRedpacketInfo(RedpacketInfo payUserRedpacketInfo) {
        this.payUserRedpacketInfo = payUserRedpacketInfo;
    }


    /**
     * Writes the nested red-packet data as a JSON string value rather than as an object. When that
     * data is null, put removes the key, and fromJson then reads an empty string and leaves the
     * field null. Returns null if put throws.
     */
    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("appId", appId);
            object.put("appUserId", appUserId);
            object.put("sysUserId", sysUserId);
            object.put("wechatHeadImgurl", wechatHeadImgurl);
            object.put("wechatNickname", wechatNickname);
            object.put("wechatOpenId", wechatOpenId);
            object.put("wechatUnionId", wechatUnionId);
            object.put("createdDate", createdDate);
            object.put("updatedDate", updatedDate);
            object.put("payUserRedpacketInfoBo", payUserRedpacketInfo == null ? null : payUserRedpacketInfo.toJson());
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }
}
