/*
 * Click handler for the WeChat row; taps in quick succession are ignored, otherwise the view
 * model's openWechat runs with the hosting activity.
 */
package com.to.game.activity;

import android.view.View;

import com.to.common.utils.ClickUtils;

class CustomerServiceWechatListener implements View.OnClickListener {


    final ToCustomerServiceActivity activity;

    CustomerServiceWechatListener(ToCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        activity.viewModel.openWechat(activity);
    }
}
