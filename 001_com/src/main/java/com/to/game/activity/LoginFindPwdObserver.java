/*
 * On findPwdEvent, opens the password recovery dialog and hides the login dialog; the dismiss
 * listener attached here shows login again once recovery closes. Any event value, even null,
 * triggers this.
 */
package com.to.game.activity;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.to.game.dialog.UserFindPwdDialogFragment;

class LoginFindPwdObserver implements Observer<Object> {

    final ToLoginActivity activity;

    LoginFindPwdObserver(ToLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        UserFindPwdDialogFragment.showDialog(this.activity.getSupportFragmentManager()).setDismissListener(new LoginFindPwdDismissListener(this));

        if (this.activity.loginDialog != null) {
            this.activity.loginDialog.dismiss();
        }
    }

}
