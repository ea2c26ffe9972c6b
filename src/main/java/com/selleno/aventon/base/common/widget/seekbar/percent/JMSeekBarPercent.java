/*
 * Shows the thumb's value as a percentage by changing only the indicator text; measuring, drawing
 * and touch handling stay with JMSeekBar.
 */
package com.selleno.aventon.base.common.widget.seekbar.percent;

import android.content.Context;
import android.util.AttributeSet;

import com.selleno.aventon.base.common.widget.seekbar.JMSeekBar;

/**
 * 百分比拖动条：与 {@link JMSeekBar} 相同，滑块上方显示 "NN%"。
 */
public class JMSeekBarPercent extends JMSeekBar {

    public JMSeekBarPercent(Context context) {
        super(context);
    }

    public JMSeekBarPercent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getIndicatorText(float progress) {
        // Keeps the parent's formatting of the value and only adds the sign after it.
        return super.getIndicatorText(progress) + "%";
    }
}
