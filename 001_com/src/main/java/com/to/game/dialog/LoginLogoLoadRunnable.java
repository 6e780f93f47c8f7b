package com.to.game.dialog;

import com.to.common.utils.ImageLoader;

/**
 * Passes the logo URL captured at construction to ImageLoader, with logoImage as the target view.
 */
class LoginLogoLoadRunnable implements Runnable {
    final LoginDialogFragment fragment;
    final String url;

    LoginLogoLoadRunnable(LoginDialogFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        new ImageLoader().fill(fragment.logoImage, url);
    }
}
