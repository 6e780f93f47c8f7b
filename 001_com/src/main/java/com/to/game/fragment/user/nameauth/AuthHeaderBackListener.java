/*
 * Runs the base icon handling first, so only the closing of the real-name page is suppressed on a
 * rapid repeat tap.
 */
package com.to.game.fragment.user.nameauth;

import android.view.View;

import com.to.common.utils.ClickUtils;
import com.to.game.view.CommonHeaderView;

class AuthHeaderBackListener extends CommonHeaderView.OnIconClickListener {
    final UserRealNameAuthFragment owner;
    AuthHeaderBackListener(UserRealNameAuthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onIconClick(View v) {
        super.onIconClick(v);
        if (ClickUtils.isFastClick()) {
            return;
        }
        owner.closeFragment();
    }
}
