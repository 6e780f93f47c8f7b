/*
 * Pops the real-name page off the back stack once the shared realNameResult reports true. This
 * returns the user to the account page.
 */
package com.to.game.fragment.user.nameauth;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class AuthCompletedObserver implements Observer<Boolean> {
    final UserRealNameAuthFragment owner;
    AuthCompletedObserver(UserRealNameAuthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(@Nullable Boolean success) {
        if (success) {
            owner.closeFragment();
        }
    }
}
