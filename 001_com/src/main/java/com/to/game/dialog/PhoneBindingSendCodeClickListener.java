/*
 * Forwards every tap on the phone-binding dialog's send-code view to the fragment's
 * sendVerificationCode, with no fast-click check at this level.
 */
package com.to.game.dialog;

import android.view.View;

class PhoneBindingSendCodeClickListener implements View.OnClickListener {

    final UserPhoneBindingDialogFragment fragment;

    PhoneBindingSendCodeClickListener(UserPhoneBindingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendVerificationCode();
    }
}
