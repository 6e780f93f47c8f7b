/*
 * On realNameEvent, opens the real-name verification dialog and dismisses the login dialog if
 * present; nothing here shows login again when verification closes.
 */
package com.to.game.activity;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.to.game.dialog.UserRealNameAuthDialogFragment;

class LoginRealNameAuthObserver implements Observer<Object> {

    final ToLoginActivity activity;

    LoginRealNameAuthObserver(ToLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        UserRealNameAuthDialogFragment.showDialog(activity.getSupportFragmentManager());
        if (activity.loginDialog != null) {
            activity.loginDialog.dismiss();
        }
    }

}
