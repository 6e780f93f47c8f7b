package com.to.game.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web pages load in place; any other scheme (weixin://, alipays:// ...) goes to the app that
 * handles it; a transparent pay page then closes, so the player comes back to the pay screen.
 */
class PayWebViewClient extends WebViewClient {

    final ToWebViewActivity activity;

    PayWebViewClient(ToWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
            return true;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        if (activity.getIntent().getBooleanExtra("kye_is_transparent", false)) {
            activity.finish();
        }
        return true;
    }
}
