/*
 * Reacts to customerServiceEvent by opening the customer service dialog with a listener that
 * restores login when it is dismissed, then hides the login dialog. The loginDialog field keeps
 * its reference, so the same dialog can be shown again later.
 */
package com.to.game.activity;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.to.game.dialog.CustomerServiceDialogFragment;

class LoginCustomerServiceObserver implements Observer<Object> {

    final ToLoginActivity activity;

    LoginCustomerServiceObserver(ToLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        CustomerServiceDialogFragment.showDialog(activity.getSupportFragmentManager()).setDismissListener(new LoginCustomerServiceDismissListener(this));
        if (activity.loginDialog != null) {
            activity.loginDialog.dismiss();
        }
    }

}
