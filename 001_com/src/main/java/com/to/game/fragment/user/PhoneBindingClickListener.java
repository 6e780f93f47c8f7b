/*
 * Routes the phone-binding row by the current user's state. A user with a bound phone goes to the
 * change-binding verification page, others to the bind page, both on the account page's back
 * stack.
 */
package com.to.game.fragment.user;

import android.view.View;

import com.to.common.utils.ClickUtils;
import com.to.game.fragment.user.phonebinding.UserChangePhoneBindingVerifyFragment;
import com.to.game.fragment.user.phonebinding.UserPhoneBindingFragment;

class PhoneBindingClickListener implements View.OnClickListener {
    final MyAccountPageFragment owner;
    PhoneBindingClickListener(MyAccountPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // With no loaded user, the tap opens nothing.
        if(owner.userViewModel.currentUser != null) {
            if (owner.userViewModel.currentUser.hasPhone()) {
                // 已绑定进入更换页面
                owner.openFragment(UserChangePhoneBindingVerifyFragment.newInstance());
            } else {
                // 未绑定进入绑定页面
                owner.openFragment(UserPhoneBindingFragment.newInstance());
            }
        }
    }
}
