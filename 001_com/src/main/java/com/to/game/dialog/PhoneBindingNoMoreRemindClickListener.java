/*
 * Toggles the phone-binding dialog's no-more-remind flag on each tap by passing the negation of
 * its current value to the static setNoMoreRemind helper, with no fast-click guard.
 */
package com.to.game.dialog;

import android.view.View;

class PhoneBindingNoMoreRemindClickListener implements View.OnClickListener {

    final UserPhoneBindingDialogFragment fragment;

    PhoneBindingNoMoreRemindClickListener(UserPhoneBindingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UserPhoneBindingDialogFragment.setNoMoreRemind(fragment, !fragment.noMoreRemind);
    }
}
