/*
 * LoadSir callback that shows the loading layout and swallows reload taps. Returning true from
 * onReloadEvent stops a retry from starting while loading is still under way.
 */
package com.selleno.aventon.base.common.callback;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.selleno.aventon.R;

/**
 * 加载中
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }

    /** 加载中不响应点击重试 */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
