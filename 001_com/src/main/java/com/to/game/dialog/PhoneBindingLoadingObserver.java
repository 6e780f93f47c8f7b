/*
 * Drives the phone-binding dialog's verificationCodeTv from a Boolean LiveData: true starts its
 * default countdown and false resets it. The fragment must have bound that view before a value
 * arrives.
 */
package com.to.game.dialog;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class PhoneBindingLoadingObserver implements Observer<Boolean> {

    final UserPhoneBindingDialogFragment fragment;

    PhoneBindingLoadingObserver(UserPhoneBindingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Boolean aBoolean) {
        if (aBoolean) {
            fragment.verificationCodeTv.startDefaultCountdown();
        } else {
            fragment.verificationCodeTv.reset();
        }
    }
}
