/*
 * A CompoundButton that paints itself: a pill-shaped track filling the padded area and a white
 * round thumb at the left or right end depending on isChecked. onMeasure asks for 48x28dp plus
 * padding, and onDraw reads the checked and enabled state fresh on every draw.
 */
package com.selleno.aventon.base.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

/**
 * 开关按钮：点击先切换选中状态，再通知点击监听，所以监听里 isChecked() 已是新状态。
 * Drawn as a rounded track with a round thumb, right and coloured when checked, faded when
 * disabled.
 */
public class JMSwitchButton extends CompoundButton {
    private static final int COLOR_ON = 0xFFDCD932;
    private static final int COLOR_OFF = 0xFFD8D8D8;
    private static final int COLOR_THUMB = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public JMSwitchButton(Context context) {
        this(context, null);
    }

    public JMSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int dp(float value) {
        // Truncates to whole pixels, so dp(2) at density 2.75 is 5, not 5.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the default under WRAP_CONTENT, caps it at an AT_MOST limit and takes
        // an EXACTLY size as given.
        setMeasuredDimension(resolveSize(dp(48) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(dp(28) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float radius = rect.height() / 2;
        paint.setAlpha(255);
        paint.setColor(isChecked() ? COLOR_ON : COLOR_OFF);
        if (!isEnabled()) {
            // setAlpha must follow setColor, since setColor replaces the alpha with the colour's
            // own opaque one; 110 of 255 is about 43% opacity.
            paint.setAlpha(110);
        }
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The thumb is 2dp smaller in radius than half the track height, leaving a 2dp band of
        // track around it; its centre sits one track radius in from the chosen end.
        float thumbRadius = radius - dp(2);
        float cx = isChecked() ? rect.right - radius : rect.left + radius;
        paint.setColor(COLOR_THUMB);
        if (!isEnabled()) {
            paint.setAlpha(110);
        }
        canvas.drawCircle(cx, rect.centerY(), thumbRadius, paint);
    }
}
