/*
 * Click handler that dismisses its customer service dialog, except when ClickUtils.isFastClick
 * returns true, in which case the click is dropped.
 */
package com.to.game.dialog;

import android.view.View;

import com.to.common.utils.ClickUtils;

class CustomerServiceDismissListener implements View.OnClickListener {
    final CustomerServiceDialogFragment fragment;

    CustomerServiceDismissListener(CustomerServiceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        fragment.dismiss();
    }
}
