/*
 * Forwards each get-code tap to requestCode with no fast-click check. requestCode ignores taps
 * while the code view is not idle.
 */
package com.to.game.fragment.user.phonebinding;

import android.view.View;

class BindingGetCodeClickListener implements View.OnClickListener {
    final BasePhoneBindingFragment fragment;

    BindingGetCodeClickListener(BasePhoneBindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requestCode();
    }
}
