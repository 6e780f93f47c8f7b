/*
 * Shows or hides the login dialog as showLoginDialogEvent changes.
 */
package com.to.game.activity;

import androidx.lifecycle.Observer;

import com.to.game.dialog.LoginDialogFragment;

class LoginDialogObserver implements Observer<Boolean> {

    final ToLoginActivity activity;

    LoginDialogObserver(ToLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean show) {
        if (show) {
            // The first true creates the dialog and stores it in the activity; later trues show
            // that same instance again instead of building another.
            if (this.activity.loginDialog == null) {
                this.activity.loginDialog = LoginDialogFragment.showDialog(this.activity.getSupportFragmentManager());
            } else {
                this.activity.loginDialog.show(this.activity.getSupportFragmentManager());
            }
        } else if (this.activity.loginDialog != null) {
            // False only dismisses; if no dialog has been created yet it does nothing.
            this.activity.loginDialog.dismiss();
        }
    }
}
