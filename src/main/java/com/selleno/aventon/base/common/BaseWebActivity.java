/*
 * Web page screen whose subclasses supply only url(). The layout is fixed to activity_web,
 * initView looks up and configures the WebView and progress bar, and setListener stays empty.
 */
package com.selleno.aventon.base.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.selleno.aventon.R;

/**
 * 网页页面：子类给出 url()，在 processLogic 里加载，标题取网页标题。
 */
public abstract class BaseWebActivity extends BaseActivity<BaseView> {

    protected WebView mWebView;
    protected ProgressBar mProgressBar;

    /** 要加载的地址 */
    protected abstract String url();

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(Bundle savedInstanceState) {
        mWebView = findViewById(R.id.web_view);
        mProgressBar = findViewById(R.id.web_progress);
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are enabled. Wide viewport with overview mode lays the page
        // out at its own viewport width and zooms out to fit the screen.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Setting a client keeps link navigation inside this WebView, and each finished page,
        // including followed links, replaces the title with that page's title.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setTitle(view.getTitle());
            }
        });
    }

    @Override
    protected void setListener() {
    }

    /** url() 可能依赖子类在 initView 之后读取的参数，所以在这里加载 */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mWebView.loadUrl(url());
    }
}
