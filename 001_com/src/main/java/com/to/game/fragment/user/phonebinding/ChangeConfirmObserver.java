/*
 * Finishes a phone change. On a true bind result it first pops the back stack through close, then
 * asks the user view model to remove the account for the old phone.
 */
package com.to.game.fragment.user.phonebinding;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class ChangeConfirmObserver implements Observer<Boolean> {
    final UserChangePhoneBindingConfirmFragment fragment;

    ChangeConfirmObserver(UserChangePhoneBindingConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Boolean result) {
        if (result) {
            fragment.close();
            fragment.userViewModel.removeAccount(fragment.oldPhone);
        }
    }
}
