package com.to.game.fragment.login;

import android.view.View;

import com.to.common.utils.ClickUtils;

class PhoneLoginContactClickListener implements View.OnClickListener {

    final PhoneLoginFragment fragment;

    PhoneLoginContactClickListener(PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Same signal as the other contact entries: customerServiceEvent with a null payload.
        fragment.loginViewModel.customerServiceEvent.setValue(null);
    }
}
