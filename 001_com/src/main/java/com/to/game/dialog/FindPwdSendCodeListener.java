/*
 * Send-code handler of the find-password dialog with no fast-click check. sendVerificationCode
 * itself returns early unless the code button reports idle.
 */
package com.to.game.dialog;

import android.view.View;

class FindPwdSendCodeListener implements View.OnClickListener {
    final UserFindPwdDialogFragment fragment;

    FindPwdSendCodeListener(UserFindPwdDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendVerificationCode();
    }
}
