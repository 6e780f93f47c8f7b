/*
 * Holds a user's red-packet, gold and check-in state, parsed from JSON by fromJson and written
 * back by toJson under the same key names, so toJson output can be fed to fromJson again. Amounts,
 * the exchange rate and the minimum stay as strings; flags and counters are ints read with optInt.
 * Only four amounts have getters; the other fields are written only through setters or directly
 * inside fromJson.
 */
package com.to.base.network2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:红包<br>
 */
public class RedpacketInfo {
    private String appId;
    private String appUserId;
    private String sysUserId;
    /**
     * 剩余提现红包
     */
    private String leftRedpacket;
    /***
     * 剩余金币
     */
    private String leftGold;
    /**
     * 是否是新用户首次提现
     */
    private int isNewUserWithdraw;
    /**
     * 是否是新用户首次领红包
     */
    private int isNewUserRedPacket;
    /**
     * 当前发放的红包金额
     */
    private String currentRedpacket;

    /**
     * 当前发放的红包是第几个红包
     */
    private int currentRedPacketSeq;
    /**
     * 今天是否已签到
     */
    private int isTodayCheckin;
    /**
     * 连续签到天数
     */
    private int continuousCheckinDays;
    /**
     * 总签到天数
     */
    private int totalCheckinDays;
    /**
     * total login days
     */
    private int totalLoginDays;
    /**
     * Read with a fallback of 0 and written by toJson; it has no setter or getter.
     */
    private double leftCost;
    //最新的剩余红包额度
    private String newLeftRedpacket;
    //最新的红包总金额
    private String newSumRedpacket;
    //金币和人民币的兑换比例
    private String exchangeRate;
    //最低提现金额
    private String minAmount;

    /**
     * Returns null for a null or empty body, or for text that is not a JSON object. A missing
     * string key becomes an empty string and a missing int key becomes 0. For example, a body
     * without isNewUserWithdraw gives isNewUserWithdraw 0, the same as an explicit 0.
     */
    public static RedpacketInfo fromJson(String body) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            RedpacketInfo info = new RedpacketInfo();
            JSONObject object = new JSONObject(body);
            info.setAppId(object.optString("appId"));
            info.setAppUserId(object.optString("appUserId"));
            info.setLeftRedpacket(object.optString("leftRedpacket"));
            info.setLeftGold(object.optString("leftGold"));
            info.setSysUserId(object.optString("sysUserId"));
            info.setIsNewUserRedPacket(object.optInt("isNewUserRedPacket"));
            info.setCurrentRedpacket(object.optString("currentRedpacket"));
            // The key spellings continuousChekcinDays and isTodayChekcin must stay the same as
            // those toJson writes, or a value saved by toJson reads back as 0.
            info.setContinuousCheckinDays(object.optInt("continuousChekcinDays"));
            info.setIsTodayCheckin(object.optInt("isTodayChekcin"));
            info.setIsNewUserWithdraw(object.optInt("isNewUserWithdraw"));
            info.setTotalCheckinDays(object.optInt("totalCheckinDays"));
            info.setCurrentRedPacketSeq(object.optInt("currentRedPacketSeq"));
            // leftCost is 0 when absent or not numeric; a NaN would make toJson fail.
            info.leftCost = object.optDouble("leftCost", 0);
            // These fields have no setters and are assigned directly.
            info.newLeftRedpacket = object.optString("newLeftRedpacket");
            info.newSumRedpacket = object.optString("newSumRedpacket");
            info.totalLoginDays = object.optInt("totalLoginDays");
            info.exchangeRate = object.optString("exchangeRate");
            info.minAmount = object.optString("minAmount");
            return info;
        } catch (JSONException e) {
            e.printStackTrace();

            return null;
        }
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public String getLeftRedpacket() {
        return leftRedpacket;
    }

    public void setLeftRedpacket(String leftRedpacket) {
        this.leftRedpacket = leftRedpacket;
    }

    /**
     * Returned as the raw string from the JSON, with no numeric parsing here; it is empty when the
     * key was absent.
     */
    public String getExchangeRate() {
        return exchangeRate;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getLeftGold() {
        return leftGold;
    }

    public void setLeftGold(String leftGold) {
        this.leftGold = leftGold;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public void setIsNewUserRedPacket(int isNewUserRedPacket) {
        this.isNewUserRedPacket = isNewUserRedPacket;
    }

    public void setCurrentRedpacket(String currentRedpacket) {
        this.currentRedpacket = currentRedpacket;
    }

    public void setContinuousCheckinDays(int continuousCheckinDays) {
        this.continuousCheckinDays = continuousCheckinDays;
    }

    public void setIsTodayCheckin(int isTodayCheckin) {
        this.isTodayCheckin = isTodayCheckin;
    }

    public void setIsNewUserWithdraw(int isNewUserWithdraw) {
        this.isNewUserWithdraw = isNewUserWithdraw;
    }

    public void setTotalCheckinDays(int totalCheckinDays) {
        this.totalCheckinDays = totalCheckinDays;
    }

    public void setCurrentRedPacketSeq(int currentRedPacketSeq) {
        this.currentRedPacketSeq = currentRedPacketSeq;
    }


    /**
     * Writes all eighteen fields under the keys fromJson reads, with ints and leftCost as JSON
     * numbers. A String field that is null has its key removed by put, and fromJson would then
     * read it back as an empty string. Returns null if put rejects a value.
     */
    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("appId", appId);
            object.put("appUserId", appUserId);
            object.put("sysUserId", sysUserId);
            object.put("leftRedpacket", leftRedpacket);
            object.put("leftGold", leftGold);
            object.put("isNewUserRedPacket", isNewUserRedPacket);
            object.put("currentRedpacket", currentRedpacket);
            object.put("continuousChekcinDays", continuousCheckinDays);
            object.put("isTodayChekcin", isTodayCheckin);
            object.put("isNewUserWithdraw", isNewUserWithdraw);
            object.put("totalCheckinDays", totalCheckinDays);
            object.put("currentRedPacketSeq", currentRedPacketSeq);
            object.put("leftCost", leftCost);
            object.put("newLeftRedpacket", newLeftRedpacket);
            object.put("newSumRedpacket", newSumRedpacket);
            object.put("totalLoginDays", totalLoginDays);
            object.put("exchangeRate", exchangeRate);
            object.put("minAmount", minAmount);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }
}
