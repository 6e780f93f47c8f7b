/*
 * Click handler for the QQ row; it drops taps that ClickUtils flags as too fast, then passes the
 * hosting activity to the view model's openQq.
 */
package com.to.game.activity;

import android.view.View;

import com.to.common.utils.ClickUtils;

class CustomerServiceQqListener implements View.OnClickListener {

    final ToCustomerServiceActivity activity;

    CustomerServiceQqListener(ToCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        this.activity.viewModel.openQq(this.activity);
    }
}
