/*
 * Forwards the real-name submit button tap to submitAuth, with rapid repeat taps dropped.
 */
package com.to.game.fragment.user.nameauth;

import android.view.View;

import com.to.common.utils.ClickUtils;

class AuthSubmitClickListener implements View.OnClickListener {
    final UserRealNameAuthFragment owner;
    AuthSubmitClickListener(UserRealNameAuthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        owner.submitAuth();
    }
}
