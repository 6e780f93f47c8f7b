/*
 * Shows a web page inside the app, with the address taken from the intent extra "key_url" and the
 * header text from "key_title". onCreate applies every WebView setting before loadUrl, so all of
 * them hold for the first page. Both header icons close the activity.
 */
package com.to.base.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.to.base.R;
import com.to.base.common.StatusBarUtil;

public class ToWebViewActivity extends Activity {

    private WebView webView;

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_activity_to_web_view);

        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT, 0);
        StatusBarUtil.transparentStatusBar(this);

        webView = findViewById(R.id.web_view);

        WebSettings settings = webView.getSettings();
        // Exposes the activity object to page scripts under the name "javatojs". Interfaces are
        // injected when a page loads, so this has to happen before the loadUrl call below.
        webView.addJavascriptInterface(this, "javatojs");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheMaxSize(1024 * 1024);
        // The web database files go under an app-private directory named "cache"; getDir creates
        // it if it is missing.
        settings.setDatabasePath(this.getDir("cache", Context.MODE_PRIVATE).getPath());
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportMultipleWindows(true);
        settings.setSavePassword(false);


        // The mixed-content setting exists only from API 21. It stops http resources from loading
        // inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }//WebViewClient必须设置，否则第三方网页跳转主流浏览器
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every navigation itself rather than
                // handing the address to another app.
                return false;
            }
        });

        String url = getIntent().getStringExtra("key_url");
        // When the url extra is missing or empty, the activity still opens, but with a blank page.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }

        String title = getIntent().getStringExtra("key_title");
        TextView tvTitle = findViewById(R.id.tv_title);
        // A missing title extra gives null, which the TextView shows as empty text.
        tvTitle.setText(title);

        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
    }

    /**
     * Shared by both header icons. The id check means any other view given this listener does
     * nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_back || v.getId() == R.id.iv_close) {
                finish();
            }
        }
    };
}
