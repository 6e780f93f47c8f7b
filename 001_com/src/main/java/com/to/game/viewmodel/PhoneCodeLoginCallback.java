/*
 * Handles the reply to loginWithPhoneCode; the phone number passed in becomes the saved account
 * name, paired with the token from the reply, and failure only shows the server message.
 */
package com.to.game.viewmodel;

import com.to.common.http.HttpCallback;
import com.to.common.utils.ToastUtils;
import com.to.game.user.UserInfo;
import com.to.game.user.UserInfoManager;

class PhoneCodeLoginCallback implements HttpCallback<String> {
    final LoginViewModel loginModel;
    final String account;

    PhoneCodeLoginCallback(LoginViewModel model, String account) {
        this.loginModel = model;
        this.account = account;
    }

    @Override
    public void onSuccess(int statusCode, String data) {
        UserInfo userInfo = UserInfo.fromJson(data);
        UserInfoManager.getInstance().setUserInfo(userInfo);
        // Same order as the other login callbacks: user stored, account saved, then the login
        // checks.
        loginModel.saveAccount(account, userInfo.autoLoginStr);
        loginModel.checkLoginFlow();
    }

    @Override
    public void onFailure(int status, String msg) {
        ToastUtils.show(msg);
    }
}
