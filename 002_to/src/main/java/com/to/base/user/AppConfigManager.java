/*
 * Keeps one lazily created instance for the current user's id and UserInfo, plus an exchange rate
 * and a minimum amount taken from the user's pay red-packet info. The constructor restores
 * UserInfo from encrypted JSON in the "sp_name_withdraw" preferences. setUserInfo updates the same
 * fields and writes that JSON back, so the two form a save-and-restore pair. exchangeRate and
 * minAmount stay 0 until a UserInfo that has red-packet info is loaded.
 */
package com.to.base.user;

import android.text.TextUtils;

import com.to.base.common.DeviceUtils2;
import com.to.base.common.CrypUtils;
import com.to.common.utils.SpUtils2;
import com.to.base.common.TLog;
import com.to.base.network2.UserInfo;

public class AppConfigManager {

    private String userId;
    private UserInfo userInfo;

    private float exchangeRate;
    private int minAmount;

    public static AppConfigManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The JVM initializes this holder on the first getInstance call, and class initialization runs
     * once even under concurrent calls, so exactly one instance is created.
     */
    private static class InstanceHolder {
        private static final AppConfigManager instance = new AppConfigManager();
    }

    private AppConfigManager() {
        TLog.d("ToSdk", "UserInfoManager init start");
        // The preference read and decryption run on whichever thread first calls getInstance.
        String userInfoStr = CrypUtils.decrypt(SpUtils2.getSp("sp_name_withdraw").getString("sp_key_user_info"));
        TLog.d("ToSdk", "UserInfoManager", "userInfoStr = " + userInfoStr);
        if (!TextUtils.isEmpty(userInfoStr)) {
            // If parsing yields null, userInfo and userId both stay null.
            userInfo = UserInfo.fromJson(userInfoStr);
            if (userInfo != null) {
                this.userId = userInfo.getSysUserId();
                if (userInfo.getPayUserRedpacketInfo() != null) {
                    exchangeRate = DeviceUtils2.toFloat(userInfo.getPayUserRedpacketInfo().getExchangeRate());
                    minAmount = DeviceUtils2.toInt(userInfo.getPayUserRedpacketInfo().getMinAmount());
                }
            }
        }
        TLog.d("ToSdk", "UserInfoManager init end");
    }


    /**
     * Sets userId in memory only; on the next launch the constructor takes userId from the stored
     * UserInfo's sys user id again.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * userInfo must not be null. This does not change userId, and it persists encrypted JSON that
     * the constructor restores on the next launch.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // When the new UserInfo has no red-packet info, the earlier exchangeRate and minAmount are
        // kept.
        if (this.userInfo.getPayUserRedpacketInfo() != null) {
            exchangeRate = DeviceUtils2.toFloat(userInfo.getPayUserRedpacketInfo().getExchangeRate());
            minAmount = DeviceUtils2.toInt(userInfo.getPayUserRedpacketInfo().getMinAmount());
        }
        SpUtils2.getSp("sp_name_withdraw").putString("sp_key_user_info", CrypUtils.encrypt(userInfo.toJson()));
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
