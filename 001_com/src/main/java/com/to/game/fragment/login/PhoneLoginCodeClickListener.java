/*
 * Asks PhoneLoginFragment to send a verification code when its code view is tapped. Taps flagged
 * by ClickUtils.isFastClick are dropped before the fragment's own idle check.
 */
package com.to.game.fragment.login;

import android.view.View;

import com.to.common.utils.ClickUtils;

class PhoneLoginCodeClickListener implements View.OnClickListener {

    final PhoneLoginFragment fragment;

    PhoneLoginCodeClickListener(PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        fragment.sendVerificationCode();
    }
}
