/*
 * Confirm handler of the quick login dialog. It posts true to showLoginDialogEvent and then
 * dismisses the dialog.
 */
package com.to.game.dialog;

import android.view.View;

class QuickLoginConfirmListener implements View.OnClickListener {
    final LoginQuickDialogFragment fragment;

    QuickLoginConfirmListener(LoginQuickDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // LiveData.setValue must be called on the main thread, where click callbacks run.
        fragment.viewModel.showLoginDialogEvent.setValue(true);
        fragment.dismiss();
    }
}
