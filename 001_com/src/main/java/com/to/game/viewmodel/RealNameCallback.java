/*
 * Handles the reply to UserViewModel.authRealName: success clears needNameAuth on the cached user,
 * one of the flags checkLoginFlow tests, then posts true and a toast; failure posts false with the
 * server message.
 */
package com.to.game.viewmodel;

import com.to.common.http.HttpCallback;
import com.to.common.utils.ToastUtils;
import com.to.game.R;
import com.to.game.user.UserInfo;

class RealNameCallback implements HttpCallback<String> {
    final UserViewModel userModel;

    RealNameCallback(UserViewModel model) {
        this.userModel = model;
    }

    @Override
    public void onSuccess(int statusCode, String data) {
        UserInfo userInfo = userModel.currentUser;
        if (userInfo != null) {
            userInfo.needNameAuth = false;
        }
        userModel.realNameResult.setValue(true);
        ToastUtils.show(R.string.to_user_real_name_auth_success);
    }

    @Override
    public void onFailure(int status, String msg) {
        userModel.realNameResult.setValue(false);
        ToastUtils.show(msg);
    }
}
