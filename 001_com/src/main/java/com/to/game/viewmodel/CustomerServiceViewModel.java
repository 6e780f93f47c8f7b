/*
 * Reads customer-service details from the shared AppConfigHelper.config and turns them into
 * actions: the FAQ page in the in-app web view, a QQ link, launching WeChat, or dialing the
 * service number. Every getter returns null while config is unset, and the FAQ, QQ and call
 * actions return silently when their value is empty. openQq and openWechat first check with
 * isAppInstalled that the target app is present and toast otherwise. callPhone needs CALL_PHONE
 * and may only request it; the request alone places no call.
 */
package com.to.game.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModel;

import com.to.common.utils.ToastUtils;
import com.to.game.R;
import com.to.game.activity.ToWebViewActivity;
import com.to.game.api.result.AppConfigInfo;
import com.to.game.config.AppConfigHelper;

public class CustomerServiceViewModel extends ViewModel {

    /**
     * Every getter reads the static config on each call, so new config takes effect at once; a
     * null config gives null.
     */
    @Nullable
    public String getCenterServiceTimeTips() {
        AppConfigInfo config = AppConfigHelper.config;
        if (config != null) {
            return config.centerServiceTimeTips;
        }
        return null;
    }

    @Nullable
    public String getFaqUrl() {
        AppConfigInfo config = AppConfigHelper.config;
        if (config != null) {
            return config.faqUrl;
        }
        return null;
    }

    @Nullable
    public String getLoginServiceTimeTips() {
        AppConfigInfo config = AppConfigHelper.config;
        if (config != null) {
            return config.loginServiceTimeTips;
        }
        return null;
    }

    @Nullable
    public String getQqName() {
        AppConfigInfo config = AppConfigHelper.config;
        if (config != null) {
            return config.qqName;
        }
        return null;
    }

    @Nullable
    public String getQqUrl() {
        // Returns qqPubNumUrl, which openQq opens as an ACTION_VIEW intent.
        AppConfigInfo config = AppConfigHelper.config;
        if (config != null) {
            return config.qqPubNumUrl;
        }
        return null;
    }

    @Nullable
    public String getPhoneNumber() {
        AppConfigInfo config = AppConfigHelper.config;
        if (config != null) {
            return config.telNum;
        }
        return null;
    }

    @Nullable
    public String getWechatName() {
        AppConfigInfo config = AppConfigHelper.config;
        if (config != null) {
            return config.wechatName;
        }
        return null;
    }

    /**
     * 打开常见问题
     */
    public void openFaq(@NonNull Activity activity) {
        String url = getFaqUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The page title comes from a string resource; the URL is passed on as configured.
        ToWebViewActivity.start(activity, url, activity.getString(R.string.to_customer_service_faq));
    }

    /**
     * 打开QQ客服
     */
    public void openQq(@NonNull Activity activity) {
        String url = getQqUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Needs the QQ package; without it nothing is launched and the user is told to install it.
        if (isAppInstalled(activity, "com.tencent.mobileqq")) {
            // QQ
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            ToastUtils.show("您没有安装QQ客户端，请先安装");
        }
    }

    /**
     * 打开微信
     */
    public void openWechat(@NonNull Activity activity) {
        // Launches WeChat's launcher activity by explicit component and reads no config, so it
        // works even while config is null.
        if (isAppInstalled(activity, "com.tencent.mm")) {
            //微信
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK starts WeChat in its own task instead of on this activity's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setComponent(cn);
            activity.startActivity(intent);
        } else {
            ToastUtils.show("您没有安装微信，请先安装");
        }
    }

    /**
     *  拨打电话
     */
    public void callPhone(@NonNull Activity activity, boolean requestIfDenied) {
        String phoneNumber = getPhoneNumber();
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        // ACTION_CALL dials directly and needs CALL_PHONE. If it is denied and requestIfDenied is
        // false, nothing happens. If true, the permission is requested with code 10001 and no call
        // is made, even if the user grants it.
        if (ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // Example: telNum 4001234567 becomes the URI tel:4001234567.
            intent.setData(Uri.parse("tel:" + phoneNumber));
            activity.startActivity(intent);
        } else if (requestIfDenied) {
            // Request permission
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CALL_PHONE},
                    10001);
        }
    }

    /**
     * Any throwable from getPackageInfo, such as NameNotFoundException for a missing package,
     * leaves info null, so the result is false.
     */
    public static boolean isAppInstalled(@NonNull Context context, @NonNull String packageName) {
        PackageInfo info = null;
        try {
            PackageManager pm = context.getPackageManager();
            info = pm.getPackageInfo(packageName, 0);
        } catch (Throwable e) {
            // Ignore
        }
        return info != null;
    }
}
