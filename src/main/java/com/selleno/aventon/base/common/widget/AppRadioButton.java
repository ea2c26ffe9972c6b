/*
 * Declares only the two constructors and passes both straight to AppCompatRadioButton, so
 * checking, drawing and grouping all come from the base class.
 */
package com.selleno.aventon.base.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 底部导航的单选按钮
 */
public class AppRadioButton extends AppCompatRadioButton {

    public AppRadioButton(Context context) {
        super(context);
    }

    public AppRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
