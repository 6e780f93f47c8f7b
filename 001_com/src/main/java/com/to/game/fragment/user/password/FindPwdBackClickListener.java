/*
 * Handles the back icon on the find-password screen. After the header's own handling, it pops that
 * fragment off the back stack, unless ClickUtils reports the tap as too fast.
 */
package com.to.game.fragment.user.password;

import android.view.View;

import com.to.common.utils.ClickUtils;
import com.to.game.view.CommonHeaderView;

class FindPwdBackClickListener extends CommonHeaderView.OnIconClickListener {
    final UserFindPwdFragment fragment;

    FindPwdBackClickListener(UserFindPwdFragment fragment) {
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
