/*
 * Each call to check appends a block of results to one shared report, separated by a newline, and
 * then logs the whole report so far. check does nothing unless logging is on. Once configValid
 * turns false it stays false for the rest of the process. flush reprints the accumulated report
 * and works only after check has run at least once.
 */
package com.to.base.checking;

import android.content.Intent;
import android.text.TextUtils;

import com.to.base.ActivityStackManager;
import com.to.base.common.TLog;
import com.to.base.runtime.SdkManager;

//基础配置检查：wxAppId、wxAppKey 以及 WXEntryActivity 的配置。
public class ConfigChecker {
    /**
     * Guards flush so that nothing is logged before the first check.
     */
    private static boolean started;
    private static boolean configValid = true;
    private static StringBuilder report = new StringBuilder();

    public static void check() {
        if (!TLog.isShowLog()) {
            return;
        }
        started = true;
        if (report.length() > 0) {
            report.append("\n");
        }
        if (TextUtils.isEmpty(SdkManager.wxAppId) || TextUtils.isEmpty(SdkManager.wxAppKey)) {
            configValid = false;
            report.append("wxAppId或wxAppKey不能为空");
        }
        report.append("wxAppId：").append(SdkManager.wxAppId).append("\n")
                .append("wxAppKey：").append(SdkManager.wxAppKey);

        // For example, a host package com.example.app gives com.example.app.wxapi.WXEntryActivity.
        String wxEntryClassName = ActivityStackManager.getApplication().getPackageName() + ".wxapi.WXEntryActivity";
        try {
            Class.forName(wxEntryClassName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            configValid = false;
            report.append("\n").append(wxEntryClassName).append(" not found");
        }

        // The class may exist without being declared in the manifest. resolveActivity needs the
        // manifest entry, so both tests run and each failure adds its own line.
        Intent intent = new Intent();
        intent.setClassName(ActivityStackManager.getApplication().getPackageName(), wxEntryClassName);
        if (ActivityStackManager.getApplication().getPackageManager().resolveActivity(intent, 0) == null) {
            configValid = false;
            report.append("\n").append("请在AndroidManifest.xml里正确配置WXEntryActivity");
        }

        flush();
    }

    public static void flush() {
        if (!started) {
            return;
        }
        WithdrawChecking checking = new WithdrawChecking();
        checking.configOk = configValid;
        checking.details = report.toString();
        CheckingLogger.log(checking);
    }

}
