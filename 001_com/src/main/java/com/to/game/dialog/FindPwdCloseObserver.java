/*
 * Observer of the password-change result that dismisses the find-password dialog when a true value
 * arrives.
 */
package com.to.game.dialog;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class FindPwdCloseObserver implements Observer<Boolean> {
    final UserFindPwdDialogFragment fragment;

    FindPwdCloseObserver(UserFindPwdDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Boolean changed) {
        // A false value leaves the dialog open for another attempt.
        if (changed) {
            fragment.dismiss();
        }
    }
}
