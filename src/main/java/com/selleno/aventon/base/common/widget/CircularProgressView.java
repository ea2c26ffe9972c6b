/*
 * Draws a ring: a translucent full circle as the track, then an arc in the opaque colour whose
 * sweep is progress out of 100. setProgress clamps to 0..100 and invalidates, and onDraw rebuilds
 * the centred oval from the current size and padding each time.
 */
package com.selleno.aventon.base.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆环进度：浅色底环上从 12 点钟方向顺时针画出 0..100 的进度。
 */
public class CircularProgressView extends View {
    private static final int COLOR_BACKGROUND = 0x33D63E4D;
    private static final int COLOR_PROGRESS = 0xFFD63E4D;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float stroke;
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke is 3dp in pixels; the paint keeps stroke style and round caps for both arcs, so
        // onDraw only has to switch colours.
        stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** @param progress 0..100 */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The diameter is the shorter padded side minus one stroke width, so the stroke, centred
        // on the oval's edge, stays inside the padding.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        paint.setColor(COLOR_BACKGROUND);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(COLOR_PROGRESS);
        // Start angle -90 is 12 o'clock and the sweep is 3.6 degrees per point, so progress 25
        // draws a 90 degree quarter arc ending at 3 o'clock.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
