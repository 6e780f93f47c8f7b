/*
 * Handles the binding button. It drops taps that ClickUtils reports as too fast and otherwise
 * calls submitBinding, which checks the phone and the code.
 */
package com.to.game.fragment.user.phonebinding;

import android.view.View;

import com.to.common.utils.ClickUtils;

class BindingSubmitClickListener implements View.OnClickListener {
    final BasePhoneBindingFragment fragment;

    BindingSubmitClickListener(BasePhoneBindingFragment fragment) {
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
