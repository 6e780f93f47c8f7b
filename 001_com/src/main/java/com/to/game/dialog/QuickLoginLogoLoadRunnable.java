package com.to.game.dialog;

import com.to.common.utils.InputFiller;

/**
 * Passes the logo URL captured at construction to InputFiller, with the quick login logoImage as
 * the target view.
 */
class QuickLoginLogoLoadRunnable implements Runnable {
    final LoginQuickDialogFragment fragment;
    final String url;

    QuickLoginLogoLoadRunnable(LoginQuickDialogFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        new InputFiller().fill(fragment.logoImage, url);
    }
}
