/*
 * Calls PhoneRegisterFragment.sendVerificationCode when the register screen's code view is tapped,
 * unless ClickUtils.isFastClick marks the tap as a quick repeat.
 */
package com.to.game.fragment.login;

import android.view.View;

import com.to.common.utils.ClickUtils;

class PhoneRegisterCodeClickListener implements View.OnClickListener {

    final PhoneRegisterFragment fragment;

    PhoneRegisterCodeClickListener(PhoneRegisterFragment fragment) {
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
