package com.to.game.activity;

import android.view.View;

import com.to.game.view.CommonHeaderView;

/**
 * The header's back icon leaves the payment as the back key does.
 */
class PayBackClickListener extends CommonHeaderView.OnIconClickListener {

    final ToPayActivity activity;

    PayBackClickListener(ToPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIconClick(View view) {
        super.onIconClick(view);
        activity.onBackPressed();
    }
}
