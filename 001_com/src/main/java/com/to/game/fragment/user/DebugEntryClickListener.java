/*
 * Opens the debug activity from the account avatar after a burst of quick taps, using click state
 * held on the account page.
 */
package com.to.game.fragment.user;

import android.view.View;

import com.to.game.activity.ToDebugActivity;

class DebugEntryClickListener implements View.OnClickListener {
    final MyAccountPageFragment owner;
    DebugEntryClickListener(MyAccountPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Example: taps at 0, 300, 600, 900, 1200 and 1500 ms count 1 to 6 and open the page. A
        // gap of 500 ms or more restarts the count at 1.
        if (currentTime - owner.lastClickTime < 500) {
            owner.clickCount++;
        } else {
            owner.clickCount = 1;
        }
        owner.lastClickTime = currentTime;

        // 每次间隔不足500毫秒、连续点击6次时打开调试页面
        if (owner.clickCount == 6) {
            ToDebugActivity.start(owner.requireActivity());
        }
    }
}
