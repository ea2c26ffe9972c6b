package com.selleno.aventon.base.common.widget.seekbar;

import java.text.DecimalFormat;

/**
 * The thumb of a {@link JMSeekBar}: its current value and the format of the value shown above it.
 */
public class SeekBar {
    private float progress;
    private DecimalFormat indicatorTextDecimalFormat = new DecimalFormat("0");

    public float getProgress() {
        return progress;
    }

    void setProgress(float progress) {
        this.progress = progress;
    }

    public DecimalFormat getIndicatorTextDecimalFormat() {
        return indicatorTextDecimalFormat;
    }

    void setIndicatorTextDecimalFormat(String pattern) {
        indicatorTextDecimalFormat = new DecimalFormat(pattern);
    }
}
