/*
 * Submits the phone binding when its button is tapped. It calls the fragment's submitBinding
 * unless ClickUtils.isFastClick reports a repeated tap, which is dropped.
 */
package com.to.game.dialog;

import android.view.View;

import com.to.common.utils.ClickUtils;

class PhoneBindingSubmitClickListener implements View.OnClickListener {

    final UserPhoneBindingDialogFragment fragment;

    PhoneBindingSubmitClickListener(UserPhoneBindingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        fragment.submitBinding();
    }
}
