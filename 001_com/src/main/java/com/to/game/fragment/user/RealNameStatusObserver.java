/*
 * Refreshes the account page's real-name row when realNameResult reports true. Otherwise nothing
 * changes.
 */
package com.to.game.fragment.user;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class RealNameStatusObserver implements Observer<Boolean> {
    final MyAccountPageFragment owner;
    RealNameStatusObserver(MyAccountPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(@Nullable Boolean success) {
        if (success) {
            owner.updateRealNameStatus();
        }
    }
}
