/*
 * Watches the password reset result. A true value closes the find-password fragment, and a false
 * value leaves the screen as it is.
 */
package com.to.game.fragment.user.password;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class FindPwdObserver implements Observer<Boolean> {
    final UserFindPwdFragment fragment;

    FindPwdObserver(UserFindPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Boolean success) {
        if (success) {
            fragment.close();
        }
    }
}
