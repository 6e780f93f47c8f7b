/*
 * Closes the first-time phone binding screen when the bind result is true, and leaves the screen
 * as it is when the result is false.
 */
package com.to.game.fragment.user.phonebinding;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class PhoneBindingObserver implements Observer<Boolean> {
    final UserPhoneBindingFragment fragment;

    PhoneBindingObserver(UserPhoneBindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Boolean success) {
        if (success) {
            fragment.close();
        }
    }
}
