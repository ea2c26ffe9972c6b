/*
 * Shows whatever address the launching intent passes as its url extra, with a loading bar and
 * support for full-screen video. The address is read in initView and returned unchanged by url().
 * The chrome client updates the bar and passes the page's full-screen requests to showCustomView
 * and hideCustomView, which keep customView, fullscreenContainer and customViewCallback in step.
 */
package com.selleno.aventon.modules.h5;

import android.content.Context;
import android.os.Bundle;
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

public class UrlActivity extends BaseWebActivity {
    private FrameLayout fullscreenContainer;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private String id;
    private String url;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The extra is not checked, so url() returns exactly what the caller put in the intent.
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    protected String url() {
        return url;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each stop reloads the page, so it starts fresh when the user returns.
        mWebView.reload();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and reappears for any lower value, so it follows every new
                // load.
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
                // An empty frame filling its parent is returned as the view shown while a video
                // loads.
                FrameLayout frameLayout = new FrameLayout(UrlActivity.this);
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

        // Attaching to the decor view lets the black holder cover the whole window, not just the
        // web view's area.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        // The status bar is hidden only after the video view is attached, and the callback is
        // stored last for hideCustomView to use.
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // Nothing to undo when no video is full screen, which also keeps the stored callback from
        // being used before it is set.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The WebView is told the custom view is gone only after it is removed from the window and
        // the fields are cleared.
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags with FLAG_FULLSCREEN as the mask changes only that bit: 0 clears it when
        // visible is true, and the flag sets it otherwise.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Full-screen holder with a black background that consumes every touch it receives, so touches
     * are not passed on to the views behind it.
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
