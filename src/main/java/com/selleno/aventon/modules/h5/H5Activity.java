/*
 * Loads one of several web pages chosen by an integer type from the launching intent and handles
 * full-screen video from the page. url() maps the type to a fixed page, to an address the caller
 * supplies, or to a generic page with a query string. The chrome client drives the progress bar
 * and passes the page's full-screen requests to showCustomView and hideCustomView. These two share
 * customView, fullscreenContainer and customViewCallback, and hide the status bar while a video
 * covers the window.
 */
package com.selleno.aventon.modules.h5;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.BaseView;
import com.selleno.aventon.base.common.BaseWebActivity;
import com.selleno.aventon.base.common.utils.LanguageUtils;
import com.selleno.aventon.modules.main.Global;

public class H5Activity extends BaseWebActivity {
    private FrameLayout fullscreenContainer;
    /**
     * Non-null only while a video is full screen; show and hide both check it to tell which mode
     * is current.
     */
    private View customView;
    /**
     * Kept so hideCustomView can tell the WebView that its full-screen view was dismissed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private String id;
    private int type;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // When the intent carries no type, the default of 1 falls through to the generic page.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    protected String url() {
        // Types 5 and 6 give fixed pages in Chinese or English, and 7 returns the caller's url
        // extra unchanged; every other type builds the generic query below.
        switch (type) {
            case 5:
                return "http://app-h5.example/" + (LanguageUtils.isZh() ? "zh" : "en") + "/agreement.html";
            case 6:
                return "http://app-h5.example/" + (LanguageUtils.isZh() ? "zh" : "en") + "/privacy.html";
            case 7:
                String s = getIntent().getStringExtra("url");
                Log.e("TAG", "url: " + s);
                return s;
        }
        id = getIntent().getStringExtra("id");
        // With no logged-in user the user id stays empty, so type 3 with id 42 gives a query
        // ending type=3&id=42&userId=.
        String userId = "";
        if (Global.getUserData() != null) {
            userId = Global.getUserData().id;
        }
        return "http://app-h5.example/h5.html?type=" + type + "&id=" + id + "&userId=" + userId;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mWebView.reload();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE)
                        mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            /* 播放网络视频时全屏会被调用的方法*/
            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame stands in for the loading indicator while a video
                // prepares.
                FrameLayout frameLayout = new FrameLayout(H5Activity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            /*视频播放全屏*/
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            /*视频播放退出全屏会被调用*/
            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // The container goes on the window's decor view, not the content layout, so it covers the
        // whole window above the page.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // Returns when nothing is full screen, so customViewCallback is used only after
        // showCustomView has stored it.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The WebView is told only after the container is removed and the state cleared, so a
        // later full-screen request starts from a clean state.
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // The mask is FLAG_FULLSCREEN: passing 0 clears it and shows the status bar, and passing
        // the flag sets it and hides the bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black backdrop for full-screen video. onTouchEvent returns true, so touches that reach it
     * are consumed and not handed on to the views behind it.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

}
