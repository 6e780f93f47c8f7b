/*
 * Forwards each get-code tap to requestCode with no fast-click check. requestCode itself ignores
 * taps while the code view is busy.
 */
package com.to.game.fragment.user.password;

import android.view.View;

class GetCodeClickListener implements View.OnClickListener {
    final UserFindPwdFragment fragment;

    GetCodeClickListener(UserFindPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requestCode();
    }
}
