package com.to.game.viewmodel;

import com.to.common.http.HttpCallback;
import com.to.common.utils.ToastUtils;
import com.to.game.R;

class SendCodeCallback implements HttpCallback<String> {
    final VerificationCodeViewModel codeModel;

    SendCodeCallback(VerificationCodeViewModel model) {
        this.codeModel = model;
    }

    @Override
    public void onSuccess(int statusCode, String data) {
        ToastUtils.show(R.string.to_login_send_code_success);
        // Observers of sendCodeResult run before lastSendTime is updated and still see the
        // previous time.
        codeModel.sendCodeResult.setValue(true);
        codeModel.lastSendTime = System.currentTimeMillis();
    }

    @Override
    public void onFailure(int status, String msg) {
        ToastUtils.show(msg);
        codeModel.sendCodeResult.setValue(false);
    }
}
