/*
 * Handles the find-password row on the account page. The find-password page is reachable only for
 * a loaded user with a bound phone number. A user without a phone gets a toast asking them to bind
 * one first.
 */
package com.to.game.fragment.user;

import android.text.TextUtils;
import android.view.View;

import com.to.common.utils.ClickUtils;
import com.to.common.utils.ToastUtils;
import com.to.game.R;
import com.to.game.fragment.user.password.UserFindPwdFragment;

class FindPwdClickListener implements View.OnClickListener {
    final MyAccountPageFragment owner;
    FindPwdClickListener(MyAccountPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // When no user is loaded, the tap does nothing.
        if(owner.userViewModel.currentUser != null) {
            if (TextUtils.isEmpty(owner.userViewModel.currentUser.phone)) {
                // 未绑定手机号
                ToastUtils.showToast(owner.getString(R.string.to_common_toast_need_to_binding_phone_first));
                return;
            }

            owner.openFragment(UserFindPwdFragment.newInstance());
        }
    }
}
