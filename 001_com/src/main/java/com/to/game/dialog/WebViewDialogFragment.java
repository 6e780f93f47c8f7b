/*
 * Dialog that shows a titled web page in a WebView. newInstance stores the title and URL in the
 * arguments and shows the dialog. onViewCreated then binds the views, configures the WebView and
 * loads the URL. The fragment itself is exposed to page JavaScript under the name javatojs, and a
 * DefaultWebViewClient is set as the WebView client.
 */
package com.to.game.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.to.common.dialog.BaseDialogFragment;
import com.to.game.R;

public class WebViewDialogFragment extends BaseDialogFragment {

    private WebView webView;

    /**
     * The title and URL travel in the arguments bundle under the keys TITLE and URL, which
     * bindViews reads back.
     */
    public static WebViewDialogFragment newInstance(FragmentManager fm,
                                                    String bizTitle ,String bizUrl) {
        WebViewDialogFragment fragment = new WebViewDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("TITLE", bizTitle);
        arguments.putString("URL", bizUrl);
        fragment.setArguments(arguments);
        fragment.show(fm);
        return fragment;
    }

    @Override
    protected float getDimAmount() {
        // Zero leaves the screen behind the dialog undimmed.
        return 0f;
    }

    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();

        // Exposes this fragment to page scripts as javatojs. On API 17 and later, only methods
        // annotated with @JavascriptInterface can be called from the page.
        webView.addJavascriptInterface(this, "javatojs");
        // The page can use the javatojs object only when JavaScript is enabled.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDatabaseEnabled(true);
        // Wide viewport with overview mode fits the page width to the dialog, since zoom is
        // switched off below.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheMaxSize(1024*1024);
        // getDir creates the private directory if needed, and its path is used as the WebView
        // database path. getActivity is non-null here because this runs from onViewCreated.
        String appCachePath = getActivity().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(appCachePath);

        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        webSettings.setSupportMultipleWindows(true);
        webSettings.setSavePassword(false);
        // 允许https与http混合加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_COMPATIBILITY_MODE exists only from API 21, which is why the call sits
            // behind the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The client is set during setup, before bindViews issues the first load.
        webView.setWebViewClient(new DefaultWebViewClient(this));
    }

    @Override
    protected int getWindowHeight() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.login_dialog_small_height);
    }

    @Override
    protected int getWindowWidth() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.login_dialog_small_width);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.to_dialog_webview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
    }

    private void bindViews(View view) {
        webView = view.findViewById(R.id.web_view);
        // Configured before loadUrl, so the first page load already uses these settings and the
        // javatojs object.
        setupWebView();
        // Expects the arguments bundle that newInstance sets.
        String title = getArguments().getString("TITLE");
        String url = getArguments().getString("URL");
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)){
            TextView tvTitle = view.findViewById(R.id.title_tv);
            tvTitle.setText(title);
        }
        // A null or empty URL leaves the WebView blank.
        if (!TextUtils.isEmpty(url)){
            webView.loadUrl(url);
        }
        // The back icon's handler gets this fragment so it can close the dialog.
        view.findViewById(R.id.back_iv).setOnClickListener(new WebViewCloseListener(this));
    }
}
