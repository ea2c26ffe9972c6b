/*
 * LoadSir reload listener that also gets the view when a callback page is attached.
 */
package com.selleno.aventon.base.common.callback;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir 重试监听，另带回调页面显示时的通知。
 */
public interface OnMyReloadListener extends Callback.OnReloadListener {

    void onLoadAttach(View view);
}
