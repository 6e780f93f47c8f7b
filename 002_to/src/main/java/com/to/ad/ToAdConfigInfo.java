package com.to.ad;

import android.text.TextUtils;

import com.to.base.network2.AdConfig;
import com.to.base.runtime.SdkManager;

/**
 * @Des 广告平台配置信息
 */
public class ToAdConfigInfo {
    public static final String AD_PLATFORM_TYPE_AT = "1";
    public static final String AD_PLATFORM_TYPE_TT = "2";
    public static final String AD_PLATFORM_TYPE_GDT = "3";

    private String platformType;//广告平台类型
    private String platformOldUserAdsId;//老用户广告ID
    private String platformNewUserAdsId;//新用户广告ID

    public ToAdConfigInfo(AdConfig config) {
        if (config != null) {
            this.platformType = config.getAdsPlatform();
            this.platformNewUserAdsId = config.getNewUserAdsId();
            this.platformOldUserAdsId = config.getOldUserAdsId();
        }
    }

    public String getPlatformType() {
        return platformType;
    }

    /***
     * 根据新老用户，返回平台广告位ID
     */
    public String getPlatformAdId() {
        if (TextUtils.isEmpty(platformNewUserAdsId)) return platformOldUserAdsId;
        if (TextUtils.isEmpty(platformOldUserAdsId)) return platformNewUserAdsId;
        return SdkManager.isWithinFirstDay() ? platformNewUserAdsId : platformOldUserAdsId;
    }
}
