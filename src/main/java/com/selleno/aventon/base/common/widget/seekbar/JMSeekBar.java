/*
 * A one-thumb slider drawn on a Canvas: a grey track, optional step dots, a coloured span from the
 * left end to the thumb, the thumb, and the value text above it. The value is held in leftSeekBar;
 * every change, from setProgress or from touch, goes through changeProgress, which clamps to
 * 0..maxProgress, snaps to steps, stores, invalidates and tells the listener. Touch x is mapped
 * back to a value with the same track geometry onDraw uses, so the thumb lands under the finger.
 */
package com.selleno.aventon.base.common.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.selleno.aventon.R;

/**
 * 单滑块拖动条：取值 0..max（XML app:jm_max，默认 100），app:jm_steps 大于 0 时按等分吸附。
 * The value is drawn above the thumb with the thumb's DecimalFormat. A drag reports
 * onStartTrackingTouch, onRangeChanged while moving and onStopTrackingTouch on release; a disabled
 * bar ignores touches.
 */
public class JMSeekBar extends View {
    private static final int COLOR_TRACK = 0xFFD8D8D8;
    private static final int COLOR_PROGRESS = 0xFFDCD932;
    private static final int COLOR_THUMB = 0xFF222222;
    private static final int COLOR_DISABLED = 0xFF9E9E9E;

    private final SeekBar leftSeekBar = new SeekBar();
    /**
     * Upper end of the value range, from jm_max with default 100; changeProgress clamps the lower
     * end to 0.
     */
    private final float maxProgress;
    /**
     * Number of equal intervals for snapping and dots, from jm_steps; 0 or less means continuous.
     */
    private final int steps;
    private OnSeekBarChangedListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The thumb radius also insets the track on both sides, so the thumb centre can reach either
     * end without drawing past the padding.
     */
    private final float thumbRadius;
    private final float trackHeight;
    private final float textGap;

    public JMSeekBar(Context context) {
        this(context, null);
    }

    public JMSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.JMSeekBar);
        maxProgress = ta.getFloat(R.styleable.JMSeekBar_jm_max, 100f);
        steps = ta.getInt(R.styleable.JMSeekBar_jm_steps, 0);
        ta.recycle();
        thumbRadius = dp(10);
        trackHeight = dp(4);
        textGap = dp(4);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnRangeChangedListener(OnSeekBarChangedListener listener) {
        this.listener = listener;
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        leftSeekBar.setIndicatorTextDecimalFormat(pattern);
        invalidate();
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    /** 等分数，0 为连续 */
    public int getSteps() {
        return steps;
    }

    public void setProgress(float value) {
        // Goes through the same clamping and snapping as touches and also notifies the listener,
        // with isFromUser false.
        changeProgress(value, false);
    }

    /** 显示在滑块上方的文字 */
    protected String getIndicatorText(float progress) {
        // Subclasses can override this to change the label; by default it formats with the
        // DecimalFormat held by leftSeekBar.
        return leftSeekBar.getIndicatorTextDecimalFormat().format(progress);
    }

    private void changeProgress(float value, boolean isFromUser) {
        // Clamps first, then snaps to the nearest multiple of maxProgress/steps: with max 100 and
        // 4 steps, 37 becomes round(1.48)*25 = 25 and 40 becomes 50.
        float progress = Math.max(0f, Math.min(maxProgress, value));
        if (steps > 0) {
            float stepSize = maxProgress / steps;
            progress = Math.round(progress / stepSize) * stepSize;
        }
        leftSeekBar.setProgress(progress);
        invalidate();
        if (listener != null) {
            // With a single thumb the same value is reported as both ends of the range.
            listener.onRangeChanged(this, progress, progress, isFromUser);
        }
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        // The track spans the padded width minus a thumb radius on each side, at least 1px, so the
        // division in onTouchEvent has a non-zero divisor even before layout.
        return Math.max(1f, getWidth() - getPaddingRight() - thumbRadius - trackLeft());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Height is text line height plus the gap plus the thumb diameter plus padding, rounded
        // up; the width follows the parent's spec through getDefaultSize, so WRAP_CONTENT takes
        // the full available width.
        int height = (int) Math.ceil(getPaddingTop() + (fm.descent - fm.ascent) + textGap
                + thumbRadius * 2 + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft();
        float width = trackWidth();
        // The thumb centre sits one radius above the bottom padding, leaving the space above it
        // for the text.
        float centerY = getHeight() - getPaddingBottom() - thumbRadius;
        // Thumb x is the value's share of maxProgress along the track: a track from 20 to 220 with
        // value 25 of 100 puts it at 70; a non-positive max keeps it at the left end.
        float thumbX = left + width * (maxProgress > 0 ? leftSeekBar.getProgress() / maxProgress : 0f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(trackHeight);
        paint.setColor(COLOR_TRACK);
        canvas.drawLine(left, centerY, left + width, centerY, paint);
        if (steps > 0) {
            for (int i = 0; i <= steps; i++) {
                // Dots at all steps+1 division points, both ends included, in the track colour
                // with radius equal to the track height.
                canvas.drawCircle(left + width * i / steps, centerY, trackHeight, paint);
            }
        }
        paint.setColor(isEnabled() ? COLOR_PROGRESS : COLOR_DISABLED);
        canvas.drawLine(left, centerY, thumbX, centerY, paint);
        canvas.drawCircle(thumbX, centerY, thumbRadius, paint);
        textPaint.setColor(isEnabled() ? COLOR_THUMB : COLOR_DISABLED);
        canvas.drawText(getIndicatorText(leftSeekBar.getProgress()), thumbX,
                centerY - thumbRadius - textGap - textPaint.getFontMetrics().descent, textPaint);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Redraws so the colours switch between the enabled and the disabled ones.
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false leaves the whole gesture to other views while the bar is disabled.
            return false;
        }
        // The inverse of the thumb position in onDraw: the track's left end maps to 0 and its
        // right end to maxProgress, and x beyond them is clamped in changeProgress.
        float value = (event.getX() - trackLeft()) / trackWidth() * maxProgress;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag; the hold is released on
                    // UP or CANCEL.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                // DOWN moves the thumb to the touch point at once, after onStartTrackingTouch;
                // returning true keeps the MOVE and UP events coming.
                changeProgress(value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                changeProgress(value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On CANCEL the value stays where the last MOVE left it; only a real release
                // applies the final x.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    changeProgress(value, true);
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return true;
        }
    }
}
