package com.to.game.fragment.login;

import android.view.View;

import com.to.common.utils.ClickUtils;

class AccountContactClickListener implements View.OnClickListener {

    final AccountLoginFragment fragment;

    AccountContactClickListener(AccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Fires customerServiceEvent with a null payload. Every contact entry reuses that same
        // event.
        fragment.viewModel.customerServiceEvent.setValue(null);
    }
}
