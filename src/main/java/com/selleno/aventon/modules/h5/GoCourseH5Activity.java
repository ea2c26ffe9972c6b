/*
 * Shows a web page chosen by the app's text language and the device maker, with a progress bar
 * that follows loading. It has no presenter and changes only the chrome client that
 * BaseWebActivity sets up.
 */
package com.selleno.aventon.modules.h5;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.BaseView;
import com.selleno.aventon.base.common.BaseWebActivity;
import com.selleno.aventon.base.common.utils.LanguageUtils;
import com.selleno.aventon.base.common.utils.RomUtils;

public class GoCourseH5Activity extends BaseWebActivity {
    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    protected String url() {
        // The language is one of two codes and the brand one of five. The first RomUtils check
        // that matches wins, so a device matching none gets the default brand; non-Chinese text on
        // such a device loads the English page for that default.
        String lang = "zh";
        if (!LanguageUtils.isZhText()){
            lang = "en";
        }
        String brand = "samsung";
        if (RomUtils.isHuawei()) {
            brand = "huawei";
        }else  if (RomUtils.isMeizu()){
            brand = "meizu";
        }else if (RomUtils.isXiaomi()){
            brand = "miui";
        }else if (RomUtils.isOppo()){
            brand = "oppo";
        }
        return "http://app-h5.example/"+lang+"/"+brand+".html";
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The page reloads every time the activity stops.
        mWebView.reload();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Any lower value shows it again if it was hidden and sets
                // its level, so a later navigation brings the bar back.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE)
                        mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

        });
    }
}
