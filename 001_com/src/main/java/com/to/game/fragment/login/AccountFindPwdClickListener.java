/*
 * Signals a password-recovery request from the account login screen. Unless ClickUtils.isFastClick
 * flags a fast repeat, it fires findPwdEvent on the shared LoginViewModel with a null payload.
 */
package com.to.game.fragment.login;

import android.view.View;

import com.to.common.utils.ClickUtils;

class AccountFindPwdClickListener implements View.OnClickListener {

    final AccountLoginFragment fragment;

    AccountFindPwdClickListener(AccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        fragment.viewModel.findPwdEvent.setValue(null);
    }
}
