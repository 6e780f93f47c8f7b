package com.to.game.activity;

import androidx.lifecycle.Observer;

import com.to.game.view.floating.FloatingButtonManager;

/**
 * The logout signal: the floating button leaves the game's screen that opened the account page.
 */
class UserCenterObserver implements Observer<Object> {

    final ToUserAccountPageActivity activity;

    UserCenterObserver(ToUserAccountPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object ignored) {
        FloatingButtonManager.getInstance().removeButton(ToUserAccountPageActivity.activeActivity);
    }
}
