/*
 * Back icon handler of the find-password dialog that dismisses it, unless ClickUtils.isFastClick
 * returns true and the click is dropped.
 */
package com.to.game.dialog;

import android.view.View;

import com.to.common.utils.ClickUtils;

class FindPwdBackListener implements View.OnClickListener {
    final UserFindPwdDialogFragment fragment;

    FindPwdBackListener(UserFindPwdDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        fragment.dismiss();
    }
}
