/*
 * Handles the find-password confirm button. It drops taps that ClickUtils reports as too fast and
 * otherwise calls the fragment's submit, which checks the fields.
 */
package com.to.game.fragment.user.password;

import android.view.View;

import com.to.common.utils.ClickUtils;

class FindPwdSubmitClickListener implements View.OnClickListener {
    final UserFindPwdFragment fragment;

    FindPwdSubmitClickListener(UserFindPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        fragment.submit();
    }
}
