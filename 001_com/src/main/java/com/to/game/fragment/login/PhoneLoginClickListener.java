/*
 * Calls PhoneLoginFragment.submit when the phone login button is tapped, unless
 * ClickUtils.isFastClick flags the tap as a fast repeat of an earlier one.
 */
package com.to.game.fragment.login;

import android.view.View;

import com.to.common.utils.ClickUtils;

class PhoneLoginClickListener implements View.OnClickListener {

    final PhoneLoginFragment fragment;

    PhoneLoginClickListener(PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        fragment.submit();
    }
}
