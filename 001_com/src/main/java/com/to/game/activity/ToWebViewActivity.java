/*
 * Full-screen WebView page that loads a URL passed to start, optionally invisible. onCreate
 * enables JavaScript, DOM storage and database storage, exposes this activity to page scripts as
 * javatojs, and hands page navigation to PayWebViewClient. The three-argument start sets the
 * extras and launches it in a new task.
 */
package com.to.game.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.to.game.R;
import com.to.game.activity.base.ToBaseActivity;

public class ToWebViewActivity extends ToBaseActivity {

    /**
     * Delegates with isTransparent set to false.
     */
    public static void start(Context context, String url, String title) {
        start(context, url, title, false);
    }

    WebView webView;


    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.to_activity_web_pay_entry);
        webView = findViewById(R.id.web_view);

        // The kye_is_transparent extra, as spelled, makes the WebView fully transparent: a clear
        // background and alpha 0.
        if (getIntent().getBooleanExtra("kye_is_transparent", false)) {
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setAlpha(0);
        }

        WebSettings webSettings = webView.getSettings();
        webView.addJavascriptInterface(this, "javatojs");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);//不阻止加载图片

        webSettings.setDomStorageEnabled(true);//启用或禁用DOM缓存，默认禁用
        webSettings.setAppCacheEnabled(false);
        webSettings.setDatabaseEnabled(true);//启用或禁用数据库缓存，默认禁用
        webSettings.setUseWideViewPort(true);//加载的页面自适应手机屏幕 使用wide viewport,默认禁用

        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);//适应内容大小

        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 缓存的大小
        webSettings.setAppCacheMaxSize(1024 * 1024);
        // 缓存路径
        webSettings.setDatabasePath(getDir("cache", Context.MODE_PRIVATE).getPath());

        //设置是否支持缩放：默认不支持
        webSettings.setSupportZoom(false);
        //支持手势缩放
        webSettings.setBuiltInZoomControls(false);
        //隐藏屏幕上的3个按钮
        webSettings.setDisplayZoomControls(false);
        //设置是否支持多窗口
        webSettings.setSupportMultipleWindows(true);
        //不保存密码
        webSettings.setSavePassword(false);

        // 5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content compatibility mode is set only from Lollipop on, where this setter
            // exists.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new PayWebViewClient(this));

        // An empty or missing url leaves the WebView unloaded.
        String url = getIntent().getStringExtra("key_url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public static void start(Context act, String url, String title, boolean isTransparent) {
        // An empty or null url starts nothing; FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context
        // start this page.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent it = new Intent(act, ToWebViewActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.putExtra("key_url", url);
        it.putExtra("key_title", title);
        it.putExtra("kye_is_transparent", isTransparent);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        act.startActivity(it);
    }
}
