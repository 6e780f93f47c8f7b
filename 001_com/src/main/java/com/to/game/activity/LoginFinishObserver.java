/*
 * An observer that finishes the login activity on any change, whatever the value is.
 */
package com.to.game.activity;

import androidx.lifecycle.Observer;

/**
 * A successful login closes the login screen.
 */
class LoginFinishObserver implements Observer<Object> {

    final ToLoginActivity activity;

    LoginFinishObserver(ToLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object ignored) {
        activity.finish();
        // Zero for both animations makes the screen vanish without a transition.
        activity.overridePendingTransition(0, 0);
    }
}
