/*
 * Observer of the send-code result that drives the find-password dialog's verification code
 * button. A true value starts the default countdown and a false value resets the button.
 */
package com.to.game.dialog;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class FindPwdCodeStateObserver implements Observer<Boolean> {
    final UserFindPwdDialogFragment fragment;

    FindPwdCodeStateObserver(UserFindPwdDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Boolean sendSuccess) {
        if (sendSuccess) {
            // 发送成功
            fragment.verificationCodeTv.startDefaultCountdown();
        } else {
            // 发送失败
            fragment.verificationCodeTv.reset();
        }
    }
}
