/*
 * Runs when the customer service dialog opened from the login page closes, setting
 * showLoginDialogEvent to true so LoginDialogObserver shows the login dialog again.
 */
package com.to.game.activity;

import com.to.common.dialog.BaseDialogFragment;

class LoginCustomerServiceDismissListener implements BaseDialogFragment.DismissListener {

    final LoginCustomerServiceObserver observer;

    LoginCustomerServiceDismissListener(LoginCustomerServiceObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onDismiss() {
        this.observer.activity.loginViewModel.showLoginDialogEvent.setValue(true);
    }

}
