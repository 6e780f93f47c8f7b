package com.to.game.viewmodel;

import com.to.common.http.HttpCallback;
import com.to.common.utils.ToastUtils;
import com.to.game.user.UserInfo;
import com.to.game.user.UserInfoManager;

/**
 * requesting is cleared on both paths so register accepts a new request.
 */
class RegisterCallback implements HttpCallback<String> {
    final LoginViewModel loginModel;
    final String account;

    RegisterCallback(LoginViewModel model, String account) {
        this.loginModel = model;
        this.account = account;
    }

    @Override
    public void onSuccess(int statusCode, String data) {
        UserInfo userInfo = UserInfo.fromJson(data);
        UserInfoManager.getInstance().setUserInfo(userInfo);
        loginModel.saveAccount(account, userInfo.autoLoginStr);
        // registerSuccessEvent fires before checkLoginFlow, so observers see it before any prompt or
        // success event.
        loginModel.registerSuccessEvent.setValue(null);
        loginModel.checkLoginFlow();
        loginModel.requesting = false;
    }

    @Override
    public void onFailure(int status, String msg) {
        ToastUtils.show(msg);
        loginModel.requesting = false;
    }
}
