/*
 * Handles the reply to UserViewModel.bindPhoneNumber: on success it writes the new phone into the
 * cached user, and both outcomes are reported through phoneBindResult and a toast.
 */
package com.to.game.viewmodel;

import com.to.common.http.HttpCallback;
import com.to.common.utils.ToastUtils;
import com.to.game.R;
import com.to.game.user.UserInfo;

class BindPhoneCallback implements HttpCallback<String> {
    final UserViewModel userModel;
    final String phone;

    BindPhoneCallback(UserViewModel model, String phone) {
        this.userModel = model;
        this.phone = phone;
    }

    @Override
    public void onSuccess(int statusCode, String data) {
        UserInfo userInfo = userModel.currentUser;
        // currentUser is null when no user existed at construction; the field update is skipped,
        // but the result and toast still go out.
        if (userInfo != null) {
            userInfo.phone = phone;
        }
        userModel.phoneBindResult.setValue(true);
        ToastUtils.show(R.string.to_user_phone_binding_success);
    }

    @Override
    public void onFailure(int status, String msg) {
        userModel.phoneBindResult.setValue(false);
        ToastUtils.show(msg);
    }
}
