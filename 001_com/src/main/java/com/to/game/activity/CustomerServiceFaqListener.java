/*
 * Click handler for the FAQ row of the customer service page; it ignores taps that ClickUtils
 * flags as too fast, then asks the activity's view model to open the FAQ.
 */
package com.to.game.activity;

import android.view.View;

import com.to.common.utils.ClickUtils;

class CustomerServiceFaqListener implements View.OnClickListener {

    final ToCustomerServiceActivity activity;

    CustomerServiceFaqListener(ToCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) { // 禁止重复点击
            return;
        }

        activity.viewModel.openFaq(activity);
    }
}
