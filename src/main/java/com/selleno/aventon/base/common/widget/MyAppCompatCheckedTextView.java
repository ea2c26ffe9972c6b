/*
 * Declares only the two constructors and passes both straight to AppCompatCheckedTextView, so
 * checking, drawing and click handling all come from the base class.
 */
package com.selleno.aventon.base.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * 可选中的文本框，选中状态由代码设置，点击不切换
 */
public class MyAppCompatCheckedTextView extends AppCompatCheckedTextView {

    public MyAppCompatCheckedTextView(Context context) {
        super(context);
    }

    public MyAppCompatCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
