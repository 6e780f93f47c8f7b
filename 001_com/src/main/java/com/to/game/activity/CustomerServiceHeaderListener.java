/*
 * Header icon handler for the customer service page: tapping the header icon only finishes the
 * activity it was built with.
 */
package com.to.game.activity;

import android.view.View;

import com.to.game.view.CommonHeaderView;

class CustomerServiceHeaderListener extends CommonHeaderView.OnIconClickListener {

    final ToCustomerServiceActivity activity;

    CustomerServiceHeaderListener(ToCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIconClick(View v) {
        activity.finish();
    }
}
