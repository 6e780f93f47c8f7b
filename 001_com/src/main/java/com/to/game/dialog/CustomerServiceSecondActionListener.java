package com.to.game.dialog;

import android.view.View;

import com.to.common.utils.ClickUtils;

/**
 * Calls openQqService. Clicks that ClickUtils reports as too fast are dropped.
 */
class CustomerServiceSecondActionListener implements View.OnClickListener {
    final CustomerServiceDialogFragment fragment;

    CustomerServiceSecondActionListener(CustomerServiceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        fragment.openQqService();
    }
}
