/*
 * Refreshes the account page's phone-binding row when phoneBindResult reports true. Any other
 * value leaves the row alone.
 */
package com.to.game.fragment.user;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class PhoneBindingStatusObserver implements Observer<Boolean> {
    final MyAccountPageFragment owner;
    PhoneBindingStatusObserver(MyAccountPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(@Nullable Boolean success) {
        if (success) {
            owner.updatePhoneBindingStatus();
        }
    }
}
