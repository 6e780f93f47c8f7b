/*
 * Carries one withdrawal option parsed from a JSON object: ad settings, amounts, a type name and
 * type code, counts, day, level and login conditions, and an order status. fromJson fills every
 * field. Most fields go through public setters, while loginDay, orderStatus, orderStatusName and
 * goneResetMessage are written directly and have getters only. A key missing from the JSON leaves
 * its field as an empty string or 0, because every read uses optString or optInt.
 */
package com.to.base.network2;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * All fields are Strings or ints, so default Java serialization covers the whole object.
 */
public class WithdrawConfigBean implements Serializable {

    private String adIcon;
    private String adId;
    private int adIsWatchFirst;
    private String appId;
    private int applyCount;
    private String gold;
    private String goneMessage;
    private String id;
    private String income;
    private int isNewUser;
    private String typeName;

    public static final int TYPE_COINS = 1;
    public static final int TYPE_CASH = 2;
    public static final int TYPE_CHECK_IN = 3;
    public static final int TYPE_RED_PACKET = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;

    /**
     * Read from the JSON key "typeValue"; it is 0 when the key is absent.
     */
    private int typeValue;
    private int leftCount;
    private int withdrawDay;
    /**
     * Filled from the JSON key "grade", not from a key named userLevel.
     */
    private int userLevel;
    private int loginDay;
    private int orderStatus;
    private String orderStatusName;
    private String goneResetMessage;


    /**
     * Returns null for a null object; for an int field, a key that is missing or cannot be read as
     * a number gives 0.
     */
    public static WithdrawConfigBean fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        WithdrawConfigBean data = new WithdrawConfigBean();
        data.setAdIcon(json.optString("adIcon"));
        data.setAdId(json.optString("adId"));
        data.setAdIsWatchFirst(json.optInt("adIsWatchFirst"));
        data.setAppId(json.optString("appId"));
        data.setApplyCount(json.optInt("applyCount"));
        data.setGold(json.optString("gold"));
        data.setGoneMessage(json.optString("goneMessage"));
        data.setId(json.optString("id"));
        data.setIncome(json.optString("income"));
        data.setIsNewUser(json.optInt("isNewUser"));
        data.setTypeName(json.optString("typeName"));
        data.setTypeValue(json.optInt("typeValue"));
        data.setLeftCount(json.optInt("leftCount"));
        data.setWithdrawDay(json.optInt("withdrawDay"));
        data.setUserLevel(json.optInt("grade"));
        // These four fields have no setters, so fromJson assigns them directly and nothing else in
        // the class changes them afterwards.
        data.loginDay = json.optInt("loginDay");
        data.orderStatus = json.optInt("orderStatus");
        data.orderStatusName = json.optString("orderStatusName");
        data.goneResetMessage = json.optString("goneResetMessage");
        return data;
    }

    public String getAdIcon() {
        return adIcon;
    }

    public void setAdIcon(String adIcon) {
        this.adIcon = adIcon;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public int getAdIsWatchFirst() {
        return adIsWatchFirst;
    }

    public void setAdIsWatchFirst(int adIsWatchFirst) {
        this.adIsWatchFirst = adIsWatchFirst;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getGoneMessage() {
        return goneMessage;
    }

    public void setGoneMessage(String goneMessage) {
        this.goneMessage = goneMessage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    /**
     * Holds the raw int from the JSON, with 0 meaning the key was absent or held 0; it is not
     * converted to a boolean.
     */
    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Holds 0 when the JSON had no typeValue key, which matches none of the TYPE_ constants.
     */
    public int getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public void setLeftCount(int leftCount) {
        this.leftCount = leftCount;
    }

    public int getWithdrawDay() {
        return withdrawDay;
    }

    public void setWithdrawDay(int withdrawDay) {
        this.withdrawDay = withdrawDay;
    }

    /**
     * Holds the value read from the JSON "grade" key.
     */
    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getLoginDay() {
        return loginDay;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    /**
     * Holds an empty string when the JSON had no goneResetMessage key.
     */
    public String getGoneResetMessage() {
        return goneResetMessage;
    }
}
