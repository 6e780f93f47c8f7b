/*
 * Click handler for the eye icon that flips PasswordEditTextView between plain and masked text by
 * passing it the opposite of its current passwordVisible flag.
 */
package com.to.game.view;

import android.view.View;

class PasswordVisibilityClickListener implements View.OnClickListener {

    final PasswordEditTextView passwordView;

    PasswordVisibilityClickListener(PasswordEditTextView passwordView) {
        this.passwordView = passwordView;
    }

    @Override
    public void onClick(View view) {
        passwordView.setPasswordVisible(!passwordView.passwordVisible);
    }
}
