/*
 * Handles the reply to verifyCode: success posts true to verifyResult.
 */
package com.to.game.viewmodel;

import com.to.common.http.HttpCallback;
import com.to.common.utils.ToastUtils;

class VerifyCodeCallback implements HttpCallback<String> {
    final VerificationCodeViewModel codeModel;

    VerifyCodeCallback(VerificationCodeViewModel model) {
        this.codeModel = model;
    }

    @Override
    public void onSuccess(int statusCode, String data) {
        codeModel.verifyResult.setValue(true);
    }

    /**
     * Failure posts nothing to verifyResult, only a toast, so observers hear only of successes.
     */
    @Override
    public void onFailure(int status, String msg) {
        ToastUtils.show(msg);
    }
}
