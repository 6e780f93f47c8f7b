/*
 * Handles the reply to UserViewModel.changePassword: success marks the cached user as having a
 * password, and both outcomes are posted to changePasswordResult with a toast.
 */
package com.to.game.viewmodel;

import com.to.common.http.HttpCallback;
import com.to.common.utils.ToastUtils;
import com.to.game.R;
import com.to.game.user.UserInfo;

class ChangePasswordCallback implements HttpCallback<String> {
    final UserViewModel userModel;

    ChangePasswordCallback(UserViewModel model) {
        this.userModel = model;
    }

    @Override
    public void onSuccess(int statusCode, String data) {
        UserInfo userInfo = userModel.currentUser;
        if (userInfo != null) {
            // Same effect as ResetPasswordCallback. Both flows share changePasswordResult, so one
            // observer handles either.
            userInfo.hasPwd = true;
        }
        userModel.changePasswordResult.setValue(true);
        ToastUtils.show(R.string.to_user_change_pwd_success);
    }

    @Override
    public void onFailure(int status, String msg) {
        // Failure leaves hasPwd untouched; observers get false, and the user sees the server
        // message.
        userModel.changePasswordResult.setValue(false);
        ToastUtils.show(msg);
    }
}
