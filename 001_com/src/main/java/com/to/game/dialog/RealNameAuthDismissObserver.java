/*
 * Closes the real-name authentication dialog once its Boolean LiveData emits true, first running
 * the login view model's checkLoginFlow. A false value leaves the dialog open.
 */
package com.to.game.dialog;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class RealNameAuthDismissObserver implements Observer<Boolean> {

    final UserRealNameAuthDialogFragment fragment;

    RealNameAuthDismissObserver(UserRealNameAuthDialogFragment fragment) {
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
