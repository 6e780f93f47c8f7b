/*
 * Runs when the password recovery dialog closes and sets showLoginDialogEvent to true, which
 * brings the login dialog back through LoginDialogObserver.
 */
package com.to.game.activity;

import com.to.common.dialog.BaseDialogFragment;

class LoginFindPwdDismissListener implements BaseDialogFragment.DismissListener {

    final LoginFindPwdObserver observer;

    LoginFindPwdDismissListener(LoginFindPwdObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onDismiss() {
        this.observer.activity.loginViewModel.showLoginDialogEvent.setValue(true);
    }

}
