/*
 * Drives the find-password code button from the send-code result. A true value starts the default
 * countdown, and a false value resets the button.
 */
package com.to.game.fragment.user.password;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class VerificationCodeObserver implements Observer<Boolean> {
    final UserFindPwdFragment fragment;

    VerificationCodeObserver(UserFindPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Boolean success) {
        if (success) {
            fragment.getCodeView.startDefaultCountdown();
        } else {
            fragment.getCodeView.reset();
        }
    }
}
