/*
 * Handles the reply to a password login: success stores the parsed user as current, saves the
 * account with the returned token and runs checkLoginFlow; failure only shows the server message.
 */
package com.to.game.viewmodel;

import com.to.common.http.HttpCallback;
import com.to.common.utils.ToastUtils;
import com.to.game.user.UserInfo;
import com.to.game.user.UserInfoManager;

/**
 * Used by loginWithPassword, so the saved account is keyed by the account name typed in.
 */
class PasswordLoginCallback implements HttpCallback<String> {
    final LoginViewModel loginModel;
    final String account;

    PasswordLoginCallback(LoginViewModel model, String account) {
        this.loginModel = model;
        this.account = account;
    }

    @Override
    public void onSuccess(int statusCode, String data) {
        UserInfo userInfo = UserInfo.fromJson(data);
        // Must come before checkLoginFlow, which reads the user back from UserInfoManager.
        UserInfoManager.getInstance().setUserInfo(userInfo);
        loginModel.saveAccount(account, userInfo.autoLoginStr);
        loginModel.checkLoginFlow();
    }

    @Override
    public void onFailure(int status, String msg) {
        ToastUtils.show(msg);
    }
}
