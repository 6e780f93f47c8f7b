/*
 * Handles the change-password row on the account page. A user who has a password gets the change
 * page through the account page's back-stack navigation. Other users get a toast that points them
 * to the find-password flow.
 */
package com.to.game.fragment.user;

import android.view.View;

import com.to.common.utils.ClickUtils;
import com.to.common.utils.ToastUtils;
import com.to.game.R;
import com.to.game.fragment.user.password.UserChangePwdFragment;

class ChangePwdClickListener implements View.OnClickListener {
    final MyAccountPageFragment owner;
    ChangePwdClickListener(MyAccountPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // If no user is loaded, the tap is ignored with no feedback.
        if (owner.userViewModel.currentUser == null) {
            return;
        }
        if (owner.userViewModel.currentUser.hasPwd){
            owner.openFragment(UserChangePwdFragment.newInstance());
        } else {
            ToastUtils.showToast(owner.getString(R.string.to_common_toast_change_pwd_by_find));
        }
    }
}
