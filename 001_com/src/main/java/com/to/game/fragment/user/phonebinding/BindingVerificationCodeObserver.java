/*
 * Drives the code button of every phone-binding screen from the send-code result. A true value
 * starts the default countdown, and a false value resets the button.
 */
package com.to.game.fragment.user.phonebinding;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class BindingVerificationCodeObserver implements Observer<Boolean> {
    final BasePhoneBindingFragment fragment;

    BindingVerificationCodeObserver(BasePhoneBindingFragment fragment) {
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
