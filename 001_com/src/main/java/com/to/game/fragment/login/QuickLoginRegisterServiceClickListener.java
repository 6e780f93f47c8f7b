package com.to.game.fragment.login;

import android.view.View;

import com.to.common.utils.ClickUtils;

class QuickLoginRegisterServiceClickListener implements View.OnClickListener {

    final QuickLoginRegisterFragment fragment;

    QuickLoginRegisterServiceClickListener(QuickLoginRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The customer service entry reuses customerServiceEvent with a null payload, like the
        // other contact buttons.
        fragment.viewModel.customerServiceEvent.setValue(null);
    }
}
