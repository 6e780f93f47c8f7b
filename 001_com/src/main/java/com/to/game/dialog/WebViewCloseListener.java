/*
 * Closes the web view dialog when its close control is tapped, with no fast-click guard.
 */
package com.to.game.dialog;

import android.view.View;

class WebViewCloseListener implements View.OnClickListener {
    final WebViewDialogFragment fragment;

    WebViewCloseListener(WebViewDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
