/*
 * On phoneBindingPromptEvent, opens the phone binding dialog and dismisses the login dialog if one
 * exists. No dismiss listener is attached, so closing the binding dialog does not restore login
 * here.
 */
package com.to.game.activity;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.to.game.dialog.UserPhoneBindingDialogFragment;

class LoginPhoneBindingObserver implements Observer<Object> {

    final ToLoginActivity activity;

    LoginPhoneBindingObserver(ToLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        UserPhoneBindingDialogFragment.showDialog(activity.getSupportFragmentManager());

        if (activity.loginDialog != null) {
            activity.loginDialog.dismiss();
        }
    }

}
