/*
 * Mirrors sendCodeResult onto the fragment's code button: true starts its default countdown and
 * false resets it. It is registered against the view lifecycle, so it stops receiving values once
 * the view is destroyed.
 */
package com.to.game.fragment.login;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class PhoneLoginCodeStateObserver implements Observer<Boolean> {

    final PhoneLoginFragment fragment;

    PhoneLoginCodeStateObserver(PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Boolean success) {
        if (success) {
            fragment.codeButton.startDefaultCountdown();
        } else {
            fragment.codeButton.reset();
        }
    }
}
