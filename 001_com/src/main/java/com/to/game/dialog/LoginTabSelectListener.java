/*
 * Tab listener of the login dialog. It records the chosen index and passes it on to onTabChanged.
 */
package com.to.game.dialog;

import com.to.game.view.LoginTabLay;

class LoginTabSelectListener implements LoginTabLay.OnLoginTabSelectedListener {
    final LoginDialogFragment fragment;

    LoginTabSelectListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int position) {
        // Stored first, so LoginTabRefreshRunnable can later reselect this tab.
        fragment.selectedTab = position;
        LoginDialogFragment.onTabChanged(fragment, position);
    }
}
