package com.to.game.dialog;

import com.to.common.utils.InputFiller;

/**
 * Passes the account captured at construction to InputFiller, with logoImage as the target view.
 */
class LoginAccountFillRunnable implements Runnable {
    final LoginDialogFragment fragment;
    final String account;

    LoginAccountFillRunnable(LoginDialogFragment fragment, String account) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public void run() {
        new InputFiller().fill(fragment.logoImage, account);
    }
}
