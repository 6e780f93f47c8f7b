/*
 * When the dialog appears, clears the not-focusable flag set in BaseDialogFragment.onViewCreated
 * so the dialog can take input. It then copies the hosting activity's system UI visibility flags
 * onto the dialog's decor view, but only when that activity and its window exist.
 */
package com.to.common.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

class DialogShowListener implements DialogInterface.OnShowListener {

    final BaseDialogFragment fragment;
    final Window window;

    DialogShowListener(BaseDialogFragment fragment, Window window) {
        this.fragment = fragment;
        this.window = window;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        Activity activity = fragment.activity;
        if (activity != null && activity.getWindow() != null) {
            window.getDecorView().setSystemUiVisibility(fragment.activity.getWindow().getDecorView().getSystemUiVisibility());
        }
    }
}
