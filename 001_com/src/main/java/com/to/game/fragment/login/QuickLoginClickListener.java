/*
 * Forwards each tap on the quick-login button to QuickLoginFragment.login, with no fast-click
 * filtering.
 */
package com.to.game.fragment.login;

import android.view.View;

class QuickLoginClickListener implements View.OnClickListener {

    final QuickLoginFragment fragment;

    QuickLoginClickListener(QuickLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.login();
    }
}
