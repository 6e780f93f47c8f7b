/*
 * Runs AccountLoginFragment.submit when the login button is tapped, ignoring any tap that
 * ClickUtils.isFastClick flags as too quick after the previous one.
 */
package com.to.game.fragment.login;

import android.view.View;

import com.to.common.utils.ClickUtils;

class AccountLoginClickListener implements View.OnClickListener {

    final AccountLoginFragment fragment;

    AccountLoginClickListener(AccountLoginFragment fragment) {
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
