/*
 * Declares only the two constructors and passes both straight to AppCompatTextView, so text,
 * styling and measuring all come from the base class.
 */
package com.selleno.aventon.base.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 数字显示用的文本框
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
