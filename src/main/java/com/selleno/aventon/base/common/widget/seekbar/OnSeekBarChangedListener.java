package com.selleno.aventon.base.common.widget.seekbar;

/**
 * Callbacks of {@link JMSeekBar}. A bar has one thumb, so isLeft is always true and leftValue
 * equals rightValue.
 */
public interface OnSeekBarChangedListener {
    void onRangeChanged(JMSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(JMSeekBar view, boolean isLeft);

    void onStopTrackingTouch(JMSeekBar view, boolean isLeft);
}
