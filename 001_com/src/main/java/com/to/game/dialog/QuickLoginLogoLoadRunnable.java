package com.to.game.dialog;

import com.to.common.utils.ImageLoader;

/**
 * Passes the logo URL captured at construction to ImageLoader, with the quick login logoImage as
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
        new ImageLoader().fill(fragment.logoImage, url);
    }
}
