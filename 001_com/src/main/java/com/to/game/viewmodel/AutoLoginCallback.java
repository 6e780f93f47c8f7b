/*
 * Handles the reply to LoginViewModel.autoLogin. On success it parses the user, makes it the
 * current user, saves the account under the fresh token and runs checkLoginFlow. On failure it
 * only shows a toast.
 */
package com.to.game.viewmodel;

import com.to.common.http.HttpCallback;
import com.to.common.utils.ToastUtils;
import com.to.game.R;
import com.to.game.user.UserInfo;
import com.to.game.user.UserInfoManager;

/**
 * Used by autoLogin's token login. On success the account is appended with the returned token.
 */
class AutoLoginCallback implements HttpCallback<String> {
    final LoginViewModel loginModel;
    final String account;

    AutoLoginCallback(LoginViewModel model, String account) {
        this.loginModel = model;
        this.account = account;
    }

    @Override
    public void onSuccess(int statusCode, String data) {
        UserInfo userInfo = UserInfo.fromJson(data);
        UserInfoManager.getInstance().setUserInfo(userInfo);
        loginModel.saveAccount(account, userInfo.autoLoginStr);
        loginModel.checkLoginFlow();
    }

    @Override
    public void onFailure(int status, String msg) {
        // A 401 gets a fixed resource message. Every other failure shows the server's msg as
        // received.
        if (status == 401) {
            ToastUtils.show(R.string.to_login_error_pwd_change);
        } else {
            ToastUtils.show(msg);
        }
    }
}
