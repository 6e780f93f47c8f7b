/*
 * Runnable that reselects, in the login dialog's tab layout, the index held in selectedTab, which
 * LoginTabSelectListener keeps current.
 */
package com.to.game.dialog;

class LoginTabRefreshRunnable implements Runnable {
    final LoginDialogFragment fragment;

    LoginTabRefreshRunnable(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.tabLayout.selectTab(fragment.selectedTab);
    }
}
