package com.to.game.dialog;

import android.view.View;

class PhoneBindingRetryClickListener implements View.OnClickListener {

    final UserPhoneBindingDialogFragment fragment;

    PhoneBindingRetryClickListener(UserPhoneBindingDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This listener has no fast-click guard, so every tap calls sendVerificationCode.
     */
    @Override
    public void onClick(View v) {
        fragment.sendVerificationCode();
    }
}
