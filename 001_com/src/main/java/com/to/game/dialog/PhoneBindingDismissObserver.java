/*
 * Observes a Boolean LiveData for the phone-binding dialog. On true it runs the login view model's
 * checkLoginFlow and then dismisses the dialog; false leaves the dialog open.
 */
package com.to.game.dialog;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class PhoneBindingDismissObserver implements Observer<Boolean> {

    final UserPhoneBindingDialogFragment fragment;

    PhoneBindingDismissObserver(UserPhoneBindingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Boolean aBoolean) {
        if (aBoolean) {
            fragment.loginViewModel.checkLoginFlow();
            fragment.dismiss();
        }
    }
}
