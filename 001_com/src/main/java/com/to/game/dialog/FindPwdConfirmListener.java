/*
 * Confirm button handler of the find-password dialog. It calls submitResetPassword unless
 * ClickUtils.isFastClick returns true.
 */
package com.to.game.dialog;

import android.view.View;

import com.to.common.utils.ClickUtils;

class FindPwdConfirmListener implements View.OnClickListener {
    final UserFindPwdDialogFragment fragment;

    FindPwdConfirmListener(UserFindPwdDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        fragment.submitResetPassword();
    }
}
