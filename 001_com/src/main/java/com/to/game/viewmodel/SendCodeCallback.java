/*
 * Handles the reply to sendCode: success shows a toast, records the send time in milliseconds and
 * posts true; failure shows the server message and posts false, leaving lastSendTime unchanged.
 */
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
        // lastSendTime is updated first, so observers of sendCodeResult already see this send's
        // time.
        codeModel.lastSendTime = System.currentTimeMillis();
        codeModel.sendCodeResult.setValue(true);
    }

    @Override
    public void onFailure(int status, String msg) {
        ToastUtils.show(msg);
        codeModel.sendCodeResult.setValue(false);
    }
}
