package com.to.game.dialog;

import android.text.TextUtils;

import com.to.common.utils.AppLogger;
import com.to.game.api.result.AppConfigInfo;
import com.to.game.config.AppConfigHelper;

/**
 * Loads the configured login logo. If the URL is empty or the config fetch fails, it falls back to
 * showDefaultLogo.
 */
class LoginLogoCallback implements AppConfigHelper.ConfigCallback {
    final LoginDialogFragment fragment;

    LoginLogoCallback(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AppConfigInfo appConfigInfo) {
        AppLogger.log("TOSDK", "initLogo", "loginLogoUrl", appConfigInfo.loginLogoUrl);
        // TextUtils.isEmpty treats a null URL and an empty one alike, as missing.
        if (!TextUtils.isEmpty(appConfigInfo.loginLogoUrl)) {
            LoginDialogFragment.loadLogo(fragment, appConfigInfo.loginLogoUrl);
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
