/*
 * Handles the back icon on the change-password screen. After the header's own handling, it pops
 * that fragment off the back stack, unless ClickUtils reports the tap as too fast.
 */
package com.to.game.fragment.user.password;

import android.view.View;

import com.to.common.utils.ClickUtils;
import com.to.game.view.CommonHeaderView;

class ChangePwdBackClickListener extends CommonHeaderView.OnIconClickListener {
    final UserChangePwdFragment fragment;

    ChangePwdBackClickListener(UserChangePwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIconClick(View icon) {
        super.onIconClick(icon);
        if (ClickUtils.isFastClick()) {
            return;
        }
        fragment.close();
    }
}
