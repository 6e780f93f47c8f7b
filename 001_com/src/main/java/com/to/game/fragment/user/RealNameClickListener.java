/*
 * Opens the real-name page from the account page on every non-rapid tap. That page itself decides
 * whether to show the form or the done state.
 */
package com.to.game.fragment.user;

import android.view.View;

import com.to.common.utils.ClickUtils;
import com.to.game.fragment.user.nameauth.UserRealNameAuthFragment;

class RealNameClickListener implements View.OnClickListener {
    final MyAccountPageFragment owner;
    RealNameClickListener(MyAccountPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        owner.openFragment(UserRealNameAuthFragment.newInstance());
    }
}
