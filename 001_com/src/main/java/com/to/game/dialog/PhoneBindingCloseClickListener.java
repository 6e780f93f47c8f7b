/*
 * Handles the close tap on the phone-binding dialog. Unless ClickUtils flags a fast click, it runs
 * the login view model's checkLoginFlow and then dismisses the dialog.
 */
package com.to.game.dialog;

import android.view.View;

import com.to.common.utils.ClickUtils;

class PhoneBindingCloseClickListener implements View.OnClickListener {

    final UserPhoneBindingDialogFragment fragment;

    PhoneBindingCloseClickListener(UserPhoneBindingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        fragment.loginViewModel.checkLoginFlow();
        fragment.dismiss();
    }
}
