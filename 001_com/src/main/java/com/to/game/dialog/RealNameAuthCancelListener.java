/*
 * On cancel, lets the login view model go on through checkLoginFlow and then closes the real-name
 * dialog, so the login flow continues without a submitted authentication. Taps that ClickUtils
 * counts as too fast are dropped.
 */
package com.to.game.dialog;

import android.view.View;

import com.to.common.utils.ClickUtils;

class RealNameAuthCancelListener implements View.OnClickListener {
    final UserRealNameAuthDialogFragment fragment;

    RealNameAuthCancelListener(UserRealNameAuthDialogFragment fragment) {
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
