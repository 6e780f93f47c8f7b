/*
 * Watches the change-password result. A true value closes the change-password fragment, and a
 * false value leaves the screen as it is.
 */
package com.to.game.fragment.user.password;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class ChangePwdObserver implements Observer<Boolean> {
    final UserChangePwdFragment fragment;

    ChangePwdObserver(UserChangePwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Boolean success) {
        if (success) {
            fragment.close();
        }
    }
}
