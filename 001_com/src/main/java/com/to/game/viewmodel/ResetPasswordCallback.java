/*
 * Handles the reply to resetPasswordWithCode: success sets hasPwd on the cached user, since after
 * a reset the account has a password, then posts true to changePasswordResult with the
 * change-success toast; failure posts false.
 */
package com.to.game.viewmodel;

import com.to.common.http.HttpCallback;
import com.to.common.utils.ToastUtils;
import com.to.game.R;
import com.to.game.user.UserInfo;

class ResetPasswordCallback implements HttpCallback<String> {
    final UserViewModel userModel;

    ResetPasswordCallback(UserViewModel model) {
        this.userModel = model;
    }

    @Override
    public void onSuccess(int statusCode, String data) {
        UserInfo userInfo = userModel.currentUser;
        if (userInfo != null) {
            userInfo.hasPwd = true;
        }
        userModel.changePasswordResult.setValue(true);
        ToastUtils.show(R.string.to_user_change_pwd_success);
    }

    @Override
    public void onFailure(int status, String msg) {
        userModel.changePasswordResult.setValue(false);
        ToastUtils.show(msg);
    }
}
