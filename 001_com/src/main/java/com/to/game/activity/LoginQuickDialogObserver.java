/*
 * Decides which login dialog to show when loginResult changes.
 */
package com.to.game.activity;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.to.game.dialog.LoginDialogFragment;
import com.to.game.dialog.LoginQuickDialogFragment;

class LoginQuickDialogObserver implements Observer<Object> {

    final ToLoginActivity activity;

    LoginQuickDialogObserver(ToLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        // With saved accounts the quick login dialog is shown and not stored; with a null or empty
        // list the full login dialog is created and kept in loginDialog so other observers can
        // dismiss it or show it again.
        if (this.activity.loginViewModel.accounts != null && !this.activity.loginViewModel.accounts.isEmpty()) {
            LoginQuickDialogFragment.showDialog(this.activity.getSupportFragmentManager());
        } else {
            this.activity.loginDialog = LoginDialogFragment.showDialog(this.activity.getSupportFragmentManager());
        }
    }
}
