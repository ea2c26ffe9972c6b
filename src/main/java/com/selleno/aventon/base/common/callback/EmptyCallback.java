/*
 * LoadSir state that shows layout_empty in place of the content; the list pages switch to it when
 * page 1 has no results.
 */
package com.selleno.aventon.base.common.callback;

import com.kingja.loadsir.callback.Callback;
import com.selleno.aventon.R;

/**
 * 空数据
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
