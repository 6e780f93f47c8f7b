package com.to.game.dialog;

import android.text.TextUtils;

import com.to.common.utils.AppLogger;
import com.to.game.api.result.AppConfigInfo;
import com.to.game.config.AppConfigHelper;

/**
 * Like LoginLogoCallback, for the quick login dialog: a missing logo URL or a failed config fetch
 * falls back to showDefaultLogo.
 */
class QuickLoginLogoCallback implements AppConfigHelper.ConfigCallback {
    final LoginQuickDialogFragment fragment;

    QuickLoginLogoCallback(LoginQuickDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AppConfigInfo appConfigInfo) {
        AppLogger.log("TOSDK", "initLogo", "loginLogoUrl", appConfigInfo.loginLogoUrl);
        // TextUtils.isEmpty treats a null URL and an empty one alike, as missing.
        if (!TextUtils.isEmpty(appConfigInfo.loginLogoUrl)) {
            LoginQuickDialogFragment.loadLogo(fragment, appConfigInfo.loginLogoUrl);
        } else {
            fragment.showDefaultLogo();
        }
    }

    @Override
    public void onFailure() {
        AppLogger.log("TOSDK", "initLogo", "onGetAppConfFailure");
        fragment.showDefaultLogo();
    }
}
