/*
 * Draws a battery icon on a Canvas: a rounded outline, a small terminal cap on its right, and an
 * inner fill whose width follows the stored percentage. setBattery clamps and stores the value,
 * then invalidates so onDraw repaints with it. onDraw recomputes all geometry from the current
 * size and padding on every draw.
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
 * 电池图标：外框 + 正极 + 按电量百分比填充（20% 及以下为红色）。
 */
public class BatteryView extends View {
    private static final int COLOR_FRAME = 0xFF222222;
    private static final int COLOR_LEVEL = 0xFF4CAF50;
    private static final int COLOR_LOW = 0xFFD63E4D;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Outline stroke width, 1.5dp in pixels; the half-stroke offsets in onDraw keep the whole
     * stroke inside the padding, and the corner radius and fill inset are multiples of it.
     */
    private final float stroke;
    private int battery;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics());
    }

    /** @param battery 电量百分比 0..100，超出范围按边界显示 */
    public void setBattery(int battery) {
        this.battery = Math.max(0, Math.min(100, battery));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + stroke / 2;
        float top = getPaddingTop() + stroke / 2;
        float bottom = getHeight() - getPaddingBottom() - stroke / 2;
        // Room for the cap is taken off the right before the body's right edge is computed; the
        // cap is a sixth of the body height wide, so a 30px-high body gives a 5px-wide cap.
        float capWidth = (bottom - top) / 6;
        float right = getWidth() - getPaddingRight() - capWidth - stroke / 2;
        float radius = stroke * 2;
        // 外框
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(COLOR_FRAME);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // 正极
        paint.setStyle(Paint.Style.FILL);
        // The cap is filled in the frame colour still set on the paint, only the style changes; it
        // is a third of the body height tall and centred vertically, e.g. 10px for a 30px body.
        float capHeight = (bottom - top) / 3;
        rect.set(right, (top + bottom - capHeight) / 2, right + capWidth, (top + bottom + capHeight) / 2);
        canvas.drawRect(rect, paint);
        // 电量
        float inset = stroke * 1.5f;
        // The fill spans the interior left after a 1.5-stroke inset on each side, scaled by the
        // percentage: a 100px interior at 50% gives 50px. At 0% the width is 0 and nothing is
        // filled.
        float levelWidth = (right - left - inset * 2) * battery / 100f;
        if (levelWidth > 0) {
            paint.setColor(battery <= 20 ? COLOR_LOW : COLOR_LEVEL);
            rect.set(left + inset, top + inset, left + inset + levelWidth, bottom - inset);
            canvas.drawRect(rect, paint);
        }
    }
}
