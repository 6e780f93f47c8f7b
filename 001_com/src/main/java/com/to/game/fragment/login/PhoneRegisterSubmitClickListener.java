/*
 * Calls PhoneRegisterFragment.register when the register button is tapped, except when
 * ClickUtils.isFastClick flags the tap as following too closely on an earlier one.
 */
package com.to.game.fragment.login;

import android.view.View;

import com.to.common.utils.ClickUtils;

class PhoneRegisterSubmitClickListener implements View.OnClickListener {

    final PhoneRegisterFragment fragment;

    PhoneRegisterSubmitClickListener(PhoneRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        fragment.register();
    }
}
