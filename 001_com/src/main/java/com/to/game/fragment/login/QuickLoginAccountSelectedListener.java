/*
 * Records the saved account chosen in the spinner on QuickLoginFragment, so the login button later
 * uses that account.
 */
package com.to.game.fragment.login;

import android.view.View;
import android.widget.AdapterView;

import com.to.common.utils.AppLogger;

class QuickLoginAccountSelectedListener implements AdapterView.OnItemSelectedListener {

    final QuickLoginFragment fragment;

    QuickLoginAccountSelectedListener(QuickLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        AppLogger.log("QuickLoginFragment", "onItemSelected", position);
        // position indexes matchedAccounts directly, so that list must stay in step with the
        // adapter built from it. onNothingSelected keeps the previous choice.
        fragment.selectedAccount = fragment.viewModel.matchedAccounts.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
