/*
 * Passes submit taps to the dialog's submitAuth, dropping taps that ClickUtils counts as too fast
 * so one press does not submit twice.
 */
package com.to.game.dialog;

import android.view.View;

import com.to.common.utils.ClickUtils;

class RealNameAuthSubmitListener implements View.OnClickListener {

    final UserRealNameAuthDialogFragment fragment;

    RealNameAuthSubmitListener(UserRealNameAuthDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        fragment.submitAuth();
    }
}
