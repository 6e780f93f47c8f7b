/*
 * Starts registration by calling QuickLoginRegisterFragment.register when its button is tapped,
 * ignoring any tap that ClickUtils.isFastClick reports as too quick.
 */
package com.to.game.fragment.login;

import android.view.View;

import com.to.common.utils.ClickUtils;

class QuickLoginRegisterClickListener implements View.OnClickListener {

    final QuickLoginRegisterFragment fragment;

    QuickLoginRegisterClickListener(QuickLoginRegisterFragment fragment) {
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
