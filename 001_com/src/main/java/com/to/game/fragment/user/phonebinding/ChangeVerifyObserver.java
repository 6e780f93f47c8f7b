/*
 * After the current phone's code is verified, replaces the verify screen with the confirm screen
 * and passes the verified number on as the old phone. The step is added to the back stack, and a
 * false result does nothing.
 */
package com.to.game.fragment.user.phonebinding;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.to.game.R;

class ChangeVerifyObserver implements Observer<Boolean> {
    final UserChangePhoneBindingVerifyFragment fragment;

    ChangeVerifyObserver(UserChangePhoneBindingVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Boolean result) {
        if (result) {
            fragment.getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container,
                         UserChangePhoneBindingConfirmFragment.newInstance(fragment.phone))
                .addToBackStack(null)
                .commitAllowingStateLoss();
        }
    }
}
