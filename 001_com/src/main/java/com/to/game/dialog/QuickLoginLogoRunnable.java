/*
 * Runnable that sets the quick login dialog's logo image to the img_logo drawable. It touches a
 * view, so it must run on the main thread.
 */
package com.to.game.dialog;

import com.to.game.R;

class QuickLoginLogoRunnable implements Runnable {
    final LoginQuickDialogFragment fragment;

    QuickLoginLogoRunnable(LoginQuickDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.logoImage.setImageResource(R.drawable.img_logo);
    }
}
