/*
 * Runnable that sets the login dialog's logo image to the img_logo drawable. It touches a view, so
 * it must run on the main thread.
 */
package com.to.game.dialog;

import com.to.game.R;

class LoginLogoRunnable implements Runnable {
    final LoginDialogFragment fragment;

    LoginLogoRunnable(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.logoImage.setImageResource(R.drawable.img_logo);
    }
}
