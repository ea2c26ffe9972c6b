/*
 * LoadSir callback that shows the error layout when loading fails.
 */
package com.selleno.aventon.base.common.callback;

import com.kingja.loadsir.callback.Callback;
import com.selleno.aventon.R;

/**
 * 加载失败，点击重试
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
