/*
 * Fires three independent requests whose replies can arrive in any order. Parsed user info goes to
 * AppConfigManager. The pay app config fills SdkManager's wxAppId and wxAppKey, and then
 * ConfigChecker.check runs on both success and failure. The toast config is stored as it comes.
 */
package com.to.base.runtime;

import com.to.base.checking.ConfigChecker;
import com.to.base.user.AppConfigManager;
import com.to.base.network2.CompanyInfo;
import com.to.base.network2.HttpCallback2;
import com.to.base.network2.SdkApi;
import com.to.base.network2.ToastConfig;
import com.to.base.network2.UserInfo;

public class AdInitializer {

    public static void init() {
        SdkApi.requestSysUserInfo(new HttpCallback2<String>() {
            @Override
            public void onSuccess(int code, String response) {
                UserInfo userInfo = UserInfo.fromJson(response);
                if (userInfo != null) {
                    AppConfigManager.getInstance().setUserInfo(userInfo);
                }
            }

            @Override
            public void onFailure(int errCode, String response) {

            }
        });

        SdkApi.requestPayAppConfig(new HttpCallback2<String>() {
            @Override
            public void onSuccess(int code, String response) {
                CompanyInfo companyInfo = CompanyInfo.fromJson(response);
                if (companyInfo != null) {
                    SdkManager.wxAppId = companyInfo.getWxAppId();
                    SdkManager.wxAppKey = companyInfo.getWxAppKey();
                }
                // check runs after the id and key are assigned, so it reports the values just
                // received. On failure it reports whatever was set before.
                ConfigChecker.check();
            }

            @Override
            public void onFailure(int errCode, String response) {
                ConfigChecker.check();
            }
        });

        SdkApi.requestToastConfig(new HttpCallback2<String>() {
            @Override
            public void onSuccess(int code, String response) {
                ToastConfig toastConfig = ToastConfig.fromJson(response);
                // Stored without a null check, unlike the two results above, so whatever fromJson
                // returns replaces the earlier value.
                AdConfigStore.setAdConfig(toastConfig);
            }

            @Override
            public void onFailure(int errCode, String response) {

            }
        });
    }
}
