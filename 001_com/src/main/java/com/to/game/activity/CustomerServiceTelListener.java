/*
 * Click handler for the phone row; after the fast-click check it calls callPhone with true, while
 * the permission-result path in the activities passes false.
 */
package com.to.game.activity;

import android.view.View;

import com.to.common.utils.ClickUtils;

class CustomerServiceTelListener implements View.OnClickListener {

    final ToCustomerServiceActivity activity;

    CustomerServiceTelListener(ToCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        activity.viewModel.callPhone(activity, true);
    }
}
