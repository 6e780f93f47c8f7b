package com.to.game.dialog;

import com.to.common.utils.InputFiller;

/**
 * Passes the account captured at construction to InputFiller, with the quick login logoImage as
 * the target view.
 */
class QuickLoginAccountFillRunnable implements Runnable {
    final LoginQuickDialogFragment fragment;
    final String account;

    QuickLoginAccountFillRunnable(LoginQuickDialogFragment fragment, String account) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public void run() {
        new InputFiller().fill(fragment.logoImage, account);
    }
}
