/*
 * Keeps every page load inside the WebView, because returning false from shouldOverrideUrlLoading
 * lets the WebView load the URL itself. It also holds the owning dialog fragment.
 */
package com.to.game.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DefaultWebViewClient extends WebViewClient {
    final WebViewDialogFragment fragment;

    DefaultWebViewClient(WebViewDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

}
